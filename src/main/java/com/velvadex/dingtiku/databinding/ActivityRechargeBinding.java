/*
 * Abstract binding for the recharge layout, holding a pay button, two text views and two
 * MyGridView grids as final fields. The subclass constructor fills these fields once. Every static
 * bind and inflate overload resolves to ViewDataBinding.bind or inflateInternal with
 * R.layout.activity_recharge. The shorter overloads fill in DataBindingUtil's default component,
 * and each result is cast to this type.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.wight.MyGridView;

public abstract class ActivityRechargeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPay;

  @NonNull
  public final TextView ivGold;

  @NonNull
  public final TextView ivPayMoney;

  @NonNull
  public final MyGridView mgvPay;

  @NonNull
  public final MyGridView mygrv;

  /**
   * The subclass supplies the views already cast from its bindings array. _localFieldCount is
   * forwarded so the base class can size its listener storage.
   */
  public ActivityRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPay, TextView ivGold, TextView ivPayMoney, MyGridView mgvPay, MyGridView mygrv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.ivGold = ivGold;
    this.ivPayMoney = ivPayMoney;
    this.mgvPay = mgvPay;
    this.mygrv = mygrv;
  }

  public static ActivityRechargeBinding bind(@NonNull View view) {
    // Uses the default component, then follows the same path as the deprecated bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_recharge.
    return (ActivityRechargeBinding)bind(component, view, R.layout.activity_recharge);
  }

  @Deprecated
  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root. The binding is returned
    // either way.
    return (ActivityRechargeBinding)inflateInternal(inflater, R.layout.activity_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params come only from the layout itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false for attaching, so the view is returned detached.
    return (ActivityRechargeBinding)inflateInternal(inflater, R.layout.activity_recharge, null, false, component);
  }
}
