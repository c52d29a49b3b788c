/*
 * Gives typed access to activity_beikao_search_list: the EditText etKey, and include, which is the
 * nested binding of the activity_refresh_rvlist layout included in it. Callers reach the list's
 * views through include instead of finding them by id. The inflate and bind overloads work as in
 * the other bindings. They add DataBindingUtil's default component where none is given and end in
 * ViewDataBinding.inflateInternal or bind with this layout's id.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;

/**
 * Binding for activity_beikao_search_list.
 */
public abstract class ActivityBeikaoSearchListBinding extends ViewDataBinding {
  @NonNull
  public final EditText etKey;

  /**
   * include is a binding, not a View: the included layout gets its own binding object, and its
   * views are fields of that object.
   */
  @NonNull
  public final ActivityRefreshRvlistBinding include;

  /**
   * The subclass passes 1 as _localFieldCount because it observes the included binding.
   */
  public ActivityBeikaoSearchListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etKey, ActivityRefreshRvlistBinding include) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etKey = etKey;
    this.include = include;
  }

  @NonNull
  public static ActivityBeikaoSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, because the two-argument overload passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBeikaoSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBeikaoSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBeikaoSearchListBinding>inflateInternal(inflater, R.layout.activity_beikao_search_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBeikaoSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBeikaoSearchListBinding>inflateInternal(inflater, R.layout.activity_beikao_search_list, null, false, component);
  }

  /**
   * Expects a view inflated from activity_beikao_search_list, because the overload below casts the
   * result to this type.
   */
  public static ActivityBeikaoSearchListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBeikaoSearchListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBeikaoSearchListBinding)bind(component, view, R.layout.activity_beikao_search_list);
  }
}
