/*
 * Gives typed access to the views of the order-detail layout, R.layout.activity_order_detail, so
 * callers use public fields instead of looking views up by id. Each static inflate overload ends
 * in ViewDataBinding.inflateInternal, which builds the layout and returns its binding. Each bind
 * overload ends in ViewDataBinding.bind, which wraps a view tree that already exists. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(), so they match calling
 * the component form with the default. The views reach the fields through
 * ActivityOrderDetailBindingImpl, which casts them out of the mapped layout and hands them to the
 * constructor.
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

import com.lihang.ShadowLayout;
import com.velvadex.dingtiku.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Abstract because the dirty-flag tracking and executeBindings come from the subclass; this type
 * only declares the view fields and the factory methods.
 */
public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutConsignee;

  @NonNull
  public final ShadowLayout layoutCourse;

  @NonNull
  public final ShadowLayout layoutVideo;

  @NonNull
  public final RoundedImageView roundImg;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvClassifySubName;

  @NonNull
  public final TextView tvCoinPrice;

  @NonNull
  public final TextView tvConsignee;

  @NonNull
  public final TextView tvConsigneeAddress;

  @NonNull
  public final TextView tvConsigneeAddressLabel;

  @NonNull
  public final TextView tvConsigneePhone;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvCourseInfoName;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvJiage;

  @NonNull
  public final TextView tvLogistics;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvStudy;

  @NonNull
  public final TextView tvVaildData;

  @NonNull
  public final TextView tvValidity;

  @NonNull
  public final TextView tvVideoName;

  /**
   * Only stores the views it is given. A subclass must pass them in exactly this parameter order,
   * because it matches them by position and not by id. _localFieldCount goes to ViewDataBinding as
   * the number of observed fields; ActivityOrderDetailBindingImpl passes 0.
   */
  public ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutConsignee, ShadowLayout layoutCourse, ShadowLayout layoutVideo,
      RoundedImageView roundImg, TextView tvCancelOrder, TextView tvChat,
      TextView tvClassifySubName, TextView tvCoinPrice, TextView tvConsignee,
      TextView tvConsigneeAddress, TextView tvConsigneeAddressLabel, TextView tvConsigneePhone,
      TextView tvCouponPrice, TextView tvCourseInfoName, TextView tvCreateTime,
      TextView tvFinalPrice, TextView tvJiage, TextView tvLogistics, TextView tvOldPrice,
      TextView tvOrderNumber, TextView tvPay, TextView tvPayStatus, TextView tvPayWay,
      TextView tvStudy, TextView tvVaildData, TextView tvValidity, TextView tvVideoName) {
    // ViewDataBinding records the binding component and the root view here, before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutConsignee = layoutConsignee;
    this.layoutCourse = layoutCourse;
    this.layoutVideo = layoutVideo;
    this.roundImg = roundImg;
    this.tvCancelOrder = tvCancelOrder;
    this.tvChat = tvChat;
    this.tvClassifySubName = tvClassifySubName;
    this.tvCoinPrice = tvCoinPrice;
    this.tvConsignee = tvConsignee;
    this.tvConsigneeAddress = tvConsigneeAddress;
    this.tvConsigneeAddressLabel = tvConsigneeAddressLabel;
    this.tvConsigneePhone = tvConsigneePhone;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCourseInfoName = tvCourseInfoName;
    this.tvCreateTime = tvCreateTime;
    this.tvFinalPrice = tvFinalPrice;
    this.tvJiage = tvJiage;
    this.tvLogistics = tvLogistics;
    this.tvOldPrice = tvOldPrice;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPay = tvPay;
    this.tvPayStatus = tvPayStatus;
    this.tvPayWay = tvPayWay;
    this.tvStudy = tvStudy;
    this.tvVaildData = tvVaildData;
    this.tvValidity = tvValidity;
    this.tvVideoName = tvVideoName;
  }

  /**
   * With attachToRoot true the new tree is added to root. With root null no parent is used, and
   * the returned binding's root is not attached anywhere.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit type argument on inflateInternal makes the result come back as this type, so no
   * cast is written here.
   */
  @Deprecated
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
  }

  /**
   * For a root without a parent: it goes through the component overload below, which inflates with
   * a null parent and attachToRoot false.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with the parent fixed to null and attachToRoot to false.
   */
  @Deprecated
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from activity_order_detail, since the layout id
   * passed further down names that layout.
   */
  public static ActivityOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.bind returns the base type, so the cast narrows it to this binding.
   */
  @Deprecated
  public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
  }
}
