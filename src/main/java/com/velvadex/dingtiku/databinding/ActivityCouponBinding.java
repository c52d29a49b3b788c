/*
 * Typed view holder for the activity_coupon layout. Its final fields expose the tab layout, a
 * plain view and the ViewPager, and its static factories either inflate that layout or wrap a view
 * that is already inflated. Overloads without a component fetch DataBindingUtil's default
 * component and pass it to the overloads that take one. Those give the layout id to
 * ViewDataBinding, so the library picks the concrete binding class.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.wight.ModifyTabLayout;

/**
 * Binding for activity_coupon.
 */
public abstract class ActivityCouponBinding extends ViewDataBinding {
  @NonNull
  public final ModifyTabLayout modiftTabLayout;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager vp;

  /**
   * The subclass supplies the views after it has located them in the layout, and _localFieldCount
   * is handed to ViewDataBinding unchanged.
   */
  public ActivityCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ModifyTabLayout modiftTabLayout, View view, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.modiftTabLayout = modiftTabLayout;
    this.view = view;
    this.vp = vp;
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends at the component overload below, which inflates with no parent and with attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCouponBinding>inflateInternal(inflater, R.layout.activity_coupon, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCouponBinding>inflateInternal(inflater, R.layout.activity_coupon, null, false, component);
  }

  public static ActivityCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind looks up the binding by layout id, and its result is cast to this
    // type.
    return (ActivityCouponBinding)bind(component, view, R.layout.activity_coupon);
  }
}
