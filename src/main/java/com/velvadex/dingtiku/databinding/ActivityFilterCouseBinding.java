/*
 * Typed view holder for activity_filter_couse, with final fields for the close ImageView and the
 * list RecyclerView. The overloads without a component fetch DataBindingUtil's default component
 * and delegate to the component forms. Those pass R.layout.activity_filter_couse to
 * ViewDataBinding, so it inflates or wraps the layout and returns the matching binding.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.dingtiku.R;

/**
 * Binding for activity_filter_couse.
 */
public abstract class ActivityFilterCouseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvList;

  /**
   * The subclass supplies both views already found in the layout, and _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  public ActivityFilterCouseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvList = rvList;
  }

  @NonNull
  public static ActivityFilterCouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFilterCouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, and with attachToRoot true the inflated layout is added to root
    // as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterCouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFilterCouseBinding>inflateInternal(inflater, R.layout.activity_filter_couse, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFilterCouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFilterCouseBinding>inflateInternal(inflater, R.layout.activity_filter_couse, null, false, component);
  }

  public static ActivityFilterCouseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFilterCouseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout-id lookup returns a general binding, so the result is cast to this type.
    return (ActivityFilterCouseBinding)bind(component, view, R.layout.activity_filter_couse);
  }
}
