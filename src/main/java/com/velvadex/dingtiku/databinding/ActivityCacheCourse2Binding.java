/*
 * Wraps an inflated activity_cache_course2 view tree and exposes its expandable list view as the
 * lvList field. The inflate overloads all lead to inflateInternal with
 * R.layout.activity_cache_course2. Overloads without a component substitute DataBindingUtil's
 * default one, and the single-argument form also uses a null parent and no attaching. bind looks
 * up the binding for a view that is already inflated and casts it to this type.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;

/**
 * Binding for activity_cache_course2.
 */
public abstract class ActivityCacheCourse2Binding extends ViewDataBinding {
  @NonNull
  public final ExpandableListView lvList;

  /**
   * lvList must be the ExpandableListView from this layout; the base constructor receives the
   * component, root and observable-field count.
   */
  public ActivityCacheCourse2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableListView lvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvList = lvList;
  }

  @NonNull
  public static ActivityCacheCourse2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCacheCourse2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCacheCourse2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCacheCourse2Binding>inflateInternal(inflater, R.layout.activity_cache_course2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCacheCourse2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back unattached, so the caller places it, and a null parent means no
    // container layout params are generated for it.
    return ViewDataBinding.<ActivityCacheCourse2Binding>inflateInternal(inflater, R.layout.activity_cache_course2, null, false, component);
  }

  public static ActivityCacheCourse2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCacheCourse2Binding bind(@NonNull View view, @Nullable Object component) {
    // Only views inflated from activity_cache_course2 yield this type; any other binding class
    // makes the cast throw ClassCastException.
    return (ActivityCacheCourse2Binding)bind(component, view, R.layout.activity_cache_course2);
  }
}
