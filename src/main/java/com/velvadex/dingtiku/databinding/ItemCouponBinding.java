/*
 * Declares the seven id views of R.layout.item_coupon, a background LinearLayout and six
 * TextViews, as public final fields. It also provides the inflate and bind factories for that
 * layout. Calls without a component use DataBindingUtil.getDefaultComponent() and then go through
 * the deprecated overloads. Those overloads hand the layout id to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind.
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

import com.velvadex.dingtiku.R;

/** Holds the id views of R.layout.item_coupon; ItemCouponBindingImpl fills them. */
public abstract class ItemCouponBinding extends ViewDataBinding {
  /**
   * Typed as LinearLayout, so the view the subclass finds for this field must be one for its cast
   * to succeed.
   */
  @NonNull
  public final LinearLayout layoutBg;

  @NonNull
  public final TextView tvCouponContent;

  @NonNull
  public final TextView tvCouponTime;

  @NonNull
  public final TextView tvCouponTip;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTip;

  @NonNull
  public final TextView tvUse;

  /**
   * Parameters are in field-name order. The subclass must pass its views in exactly this order,
   * because six share the TextView type and a swap would still compile.
   */
  public ItemCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutBg, TextView tvCouponContent, TextView tvCouponTime, TextView tvCouponTip,
      TextView tvPrice, TextView tvPriceTip, TextView tvUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBg = layoutBg;
    this.tvCouponContent = tvCouponContent;
    this.tvCouponTime = tvCouponTime;
    this.tvCouponTip = tvCouponTip;
    this.tvPrice = tvPrice;
    this.tvPriceTip = tvPriceTip;
    this.tvUse = tvUse;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCouponBinding>inflateInternal(inflater, R.layout.item_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCouponBinding>inflateInternal(inflater, R.layout.item_coupon, null, false, component);
  }

  public static ItemCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must already be the root of an item_coupon layout.
    return (ItemCouponBinding)bind(component, view, R.layout.item_coupon);
  }
}
