/*
 * Exposes the three id-bearing views of activity_down_list: two CenterDrawableTextView controls
 * and an ExpandableListView. Instances come only from the static inflate and bind methods, which
 * hand the layout id to ViewDataBinding. The concrete subclass then assigns each final field once
 * through the constructor below.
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
import com.velvadex.dingtiku.wight.CenterDrawableTextView;

public abstract class ActivityDownListBinding extends ViewDataBinding {
  @NonNull
  public final CenterDrawableTextView cdtDownload;

  @NonNull
  public final CenterDrawableTextView cdtLook;

  @NonNull
  public final ExpandableListView lvList;

  /**
   * Views must arrive in the order cdtDownload, cdtLook, lvList, which matches the field names
   * rather than their position in the layout. Each parameter is copied into its same-named field
   * without any check.
   */
  public ActivityDownListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CenterDrawableTextView cdtDownload, CenterDrawableTextView cdtLook,
      ExpandableListView lvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdtDownload = cdtDownload;
    this.cdtLook = cdtLook;
    this.lvList = lvList;
  }

  /**
   * The default component comes from DataBindingUtil and may be null. With attachToRoot true, the
   * inflated tree is added to root.
   */
  @NonNull
  public static ActivityDownListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDownListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate paths that take a parent end here, with activity_down_list fixed as the layout to
   * inflate.
   */
  @Deprecated
  @NonNull
  public static ActivityDownListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDownListBinding>inflateInternal(inflater, R.layout.activity_down_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDownListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDownListBinding>inflateInternal(inflater, R.layout.activity_down_list, null, false, component);
  }

  /**
   * Accepts only a view that is the root of an inflated activity_down_list layout, and uses the
   * default component.
   */
  public static ActivityDownListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDownListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDownListBinding)bind(component, view, R.layout.activity_down_list);
  }
}
