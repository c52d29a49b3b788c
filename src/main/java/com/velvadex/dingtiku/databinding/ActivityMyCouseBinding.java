/*
 * Abstract binding for R.layout.activity_my_couse that exposes its FrameLayout and
 * SegmentControlView as final fields, set once by the constructor from views that the concrete
 * subclass finds. Each inflate overload ends in ViewDataBinding.inflateInternal with that layout
 * id, and each bind overload ends in ViewDataBinding.bind. Overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.wight.SegmentControlView;

public abstract class ActivityMyCouseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final SegmentControlView segment;

  /**
   * _localFieldCount tells the base class how many observable fields to track;
   * ActivityMyCouseBindingImpl passes 0. The subclass must pass the views in this exact order.
   */
  public ActivityMyCouseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flMain, SegmentControlView segment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMain = flMain;
    this.segment = segment;
  }

  @NonNull
  public static ActivityMyCouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyCouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a root with attachToRoot false applies that parent's layout params to the inflated
    // view without adding the view to the parent.
    return ViewDataBinding.<ActivityMyCouseBinding>inflateInternal(inflater, R.layout.activity_my_couse, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMyCouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view comes back detached, so the caller must
    // add it to a hierarchy itself.
    return ViewDataBinding.<ActivityMyCouseBinding>inflateInternal(inflater, R.layout.activity_my_couse, null, false, component);
  }

  public static ActivityMyCouseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCouseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library check that the view was inflated from activity_my_couse
    // before it builds the binding.
    return (ActivityMyCouseBinding)bind(component, view, R.layout.activity_my_couse);
  }
}
