/*
 * Wraps an inflated activity_choosing_subject view tree and exposes four views as fields: an
 * intention row layout, its name text, an edit text view and a recycler view. Each inflate
 * overload ends in inflateInternal with R.layout.activity_choosing_subject. The shorter overloads
 * fill in DataBindingUtil's default component, and the single-argument form also uses a null
 * parent and no attaching. bind recovers the binding from a view that is already inflated and
 * casts it to this type.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.dingtiku.R;

/**
 * Binding for activity_choosing_subject.
 */
public abstract class ActivityChoosingSubjectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutIntention;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvIntentionName;

  /**
   * Parameters come in alphabetical field order, not in layout order, and the implementation maps
   * its slots to match.
   */
  public ActivityChoosingSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutIntention, RecyclerView rvList, TextView tvEdit,
      TextView tvIntentionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutIntention = layoutIntention;
    this.rvList = rvList;
    this.tvEdit = tvEdit;
    this.tvIntentionName = tvIntentionName;
  }

  @NonNull
  public static ActivityChoosingSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChoosingSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root argument only supplies layout params unless attachToRoot is true, in which case the
    // view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChoosingSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChoosingSubjectBinding>inflateInternal(inflater, R.layout.activity_choosing_subject, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityChoosingSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This returns a detached root that the caller must place, for example through setContentView.
    return ViewDataBinding.<ActivityChoosingSubjectBinding>inflateInternal(inflater, R.layout.activity_choosing_subject, null, false, component);
  }

  public static ActivityChoosingSubjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChoosingSubjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_choosing_subject, or the cast throws
    // ClassCastException.
    return (ActivityChoosingSubjectBinding)bind(component, view, R.layout.activity_choosing_subject);
  }
}
