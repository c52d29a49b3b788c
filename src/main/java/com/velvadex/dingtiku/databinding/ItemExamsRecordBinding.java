/*
 * Holds typed references to the tv_name, tv_score and tv_time TextViews of item_exams_record and
 * supplies the inflate and bind entry points. Each convenience overload adds
 * DataBindingUtil.getDefaultComponent() and calls its deprecated counterpart. That counterpart
 * passes R.layout.item_exams_record to ViewDataBinding.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;

/** Holds the id views of R.layout.item_exams_record; ItemExamsRecordBindingImpl fills them. */
public abstract class ItemExamsRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * Fields are named after the view ids. The subclass fills tvScore from slot 3 and tvTime from
   * slot 2.
   */
  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTime;

  public ItemExamsRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName, TextView tvScore, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemExamsRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExamsRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing a RecyclerView parent with attachToRoot false gives the row the parent's layout
    // parameters and leaves adding it to the list.
    return ViewDataBinding.<ItemExamsRecordBinding>inflateInternal(inflater, R.layout.item_exams_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExamsRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExamsRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemExamsRecordBinding>inflateInternal(inflater, R.layout.item_exams_record, null, false, component);
  }

  public static ItemExamsRecordBinding bind(@NonNull View view) {
    // Use this when the tree was inflated without this class; the view must be the layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExamsRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemExamsRecordBinding)bind(component, view, R.layout.item_exams_record);
  }
}
