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

/**
 * Holds the two text views of R.layout.item_tiku_record. Both are assigned once in the constructor
 * and are never null afterwards.
 */
public abstract class ItemTikuRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecord;

  /**
   * The Impl subclass passes tvName and then tvRecord by position, so swapping these two TextView
   * parameters would bind each field to the other view.
   */
  public ItemTikuRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName, TextView tvRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvRecord = tvRecord;
  }

  /** Binds an already inflated view using the default binding component. */
  public static ItemTikuRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /** Inflates the layout into the given parent using the default binding component. */
  @NonNull
  public static ItemTikuRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the view is added to root right away. Adapters should pass false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /** Binds an already inflated view using the given binding component. */
  @Deprecated
  public static ItemTikuRecordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id selects the binding, so the view must come from item_tiku_record for the cast
    // to hold.
    return (ItemTikuRecordBinding)bind(bindingComponent, view, R.layout.item_tiku_record);
  }

  /** Inflates the layout into the given parent using the given binding component. */
  @Deprecated
  @NonNull
  public static ItemTikuRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemTikuRecordBinding)inflateInternal(inflater, R.layout.item_tiku_record, root, attachToRoot, bindingComponent);
  }

  /** Inflates the layout without a parent using the default binding component. */
  @NonNull
  public static ItemTikuRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /** Inflates the layout without a parent using the given binding component. */
  @Deprecated
  @NonNull
  public static ItemTikuRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Without a parent, the root element's layout_ attributes are dropped. The caller must set
    // layout params before adding the view.
    return (ItemTikuRecordBinding)inflateInternal(inflater, R.layout.item_tiku_record, null, false, bindingComponent);
  }
}
