/*
 * Wraps an inflated activity_choosing_subject_son view tree and exposes three views as fields: a
 * recycler view and two text views for the subject name and selection. The inflate overloads all
 * lead to inflateInternal with R.layout.activity_choosing_subject_son. The overloads without a
 * component use DataBindingUtil's default one, and the single-argument form also passes a null
 * parent with no attaching. bind casts the binding recovered from an already inflated view to this
 * type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.dingtiku.R;

/**
 * Binding for activity_choosing_subject_son.
 */
public abstract class ActivityChoosingSubjectSonBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvSelectSub;

  @NonNull
  public final TextView tvSubName;

  /**
   * The views arrive in field order (rvList, tvSelectSub, tvSubName), which is the reverse of
   * their slot order in the implementation.
   */
  public ActivityChoosingSubjectSonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvList, TextView tvSelectSub, TextView tvSubName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.tvSelectSub = tvSelectSub;
    this.tvSubName = tvSubName;
  }

  @NonNull
  public static ActivityChoosingSubjectSonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChoosingSubjectSonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so this call matches the four-argument overload without naming
    // a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChoosingSubjectSonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChoosingSubjectSonBinding>inflateInternal(inflater, R.layout.activity_choosing_subject_son, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityChoosingSubjectSonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the returned root detached, so the caller must attach it.
    return ViewDataBinding.<ActivityChoosingSubjectSonBinding>inflateInternal(inflater, R.layout.activity_choosing_subject_son, null, false, component);
  }

  public static ActivityChoosingSubjectSonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChoosingSubjectSonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_choosing_subject_son and throws
    // ClassCastException for any other binding class.
    return (ActivityChoosingSubjectSonBinding)bind(component, view, R.layout.activity_choosing_subject_son);
  }
}
