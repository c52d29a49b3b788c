/*
 * Gives typed access to the seven TextViews of the item_order layout, plus static inflate and bind
 * entry points. The inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.item_order. The bind overloads reach ViewDataBinding.bind. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The fields are final and listed
 * alphabetically. The subclass maps each one from the slot its view id was given, so field order
 * says nothing about position in the layout.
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

import com.velvadex.dingtiku.R;

/** Holds the id views of R.layout.item_order; ItemOrderBindingImpl fills them. */
public abstract class ItemOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvClassifySubName;

  @NonNull
  public final TextView tvCountTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStudy;

  @NonNull
  public final TextView tvValidity;

  /**
   * All seven views must be passed in the parameter order shown; each is stored in the field with
   * the same name.
   */
  public ItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvClassifySubName, TextView tvCountTime, TextView tvName, TextView tvPay,
      TextView tvPrice, TextView tvStudy, TextView tvValidity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClassifySubName = tvClassifySubName;
    this.tvCountTime = tvCountTime;
    this.tvName = tvName;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
    this.tvStudy = tvStudy;
    this.tvValidity = tvValidity;
  }

  /**
   * Pass the intended parent as root even when attachToRoot is false, so the inflated view gets
   * that parent's layout params.
   */
  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through unchanged to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, root, attachToRoot, component);
  }

  /**
   * With no parent, layout params that need a parent are not applied to the layout's root.
   */
  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from item_order.
   */
  public static ItemOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOrderBinding)bind(component, view, R.layout.item_order);
  }
}
