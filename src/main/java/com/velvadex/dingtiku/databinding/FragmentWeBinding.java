/*
 * Gives typed handles to twenty-two views of fragment_we (a RoundedImageView, an ImageView,
 * sixteen LinearLayout or RelativeLayout containers and four TextViews), plus static factories.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_we, and
 * every bind overload ends in ViewDataBinding.bind with that layout. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). A concrete subclass finds each view and passes it to
 * the constructor, after which the fields never change.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import com.velvadex.dingtiku.R;

/**
 * Binding for fragment_we.
 */
public abstract class FragmentWeBinding extends ViewDataBinding {
  /**
   * Typed as the third-party RoundedImageView, so the layout must declare that class for a
   * subclass's cast to work.
   */
  @NonNull
  public final RoundedImageView ivImage;

  /**
   * A plain platform ImageView, unlike ivImage, which uses the rounded type.
   */
  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout layoutActive;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutAnswerQuestions;

  @NonNull
  public final LinearLayout layoutCache;

  @NonNull
  public final LinearLayout layoutCoupon;

  @NonNull
  public final LinearLayout layoutInfo;

  /**
   * Three of the containers (layoutKemu, layoutMyNote and layoutUpdate) are RelativeLayout and the
   * other thirteen are LinearLayout. Changing a container's type in the layout means changing the
   * field type here too.
   */
  @NonNull
  public final RelativeLayout layoutKemu;

  @NonNull
  public final LinearLayout layoutLogistics;

  @NonNull
  public final LinearLayout layoutMessage;

  @NonNull
  public final LinearLayout layoutMyCourse;

  @NonNull
  public final RelativeLayout layoutMyNote;

  @NonNull
  public final LinearLayout layoutMyTiku;

  @NonNull
  public final LinearLayout layoutOrder;

  @NonNull
  public final LinearLayout layoutTongji;

  @NonNull
  public final RelativeLayout layoutUpdate;

  @NonNull
  public final LinearLayout layoutWallet;

  @NonNull
  public final TextView tvCodeViersion;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvSignature;

  /**
   * All twenty-two views arrive in the alphabetical order of the field names. Thirteen
   * LinearLayouts, three RelativeLayouts and four TextViews share types, so an argument reordered
   * in a subclass would still compile yet bind the wrong view.
   */
  public FragmentWeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivImage, ImageView ivSetting, LinearLayout layoutActive,
      LinearLayout layoutAddress, LinearLayout layoutAnswerQuestions, LinearLayout layoutCache,
      LinearLayout layoutCoupon, LinearLayout layoutInfo, RelativeLayout layoutKemu,
      LinearLayout layoutLogistics, LinearLayout layoutMessage, LinearLayout layoutMyCourse,
      RelativeLayout layoutMyNote, LinearLayout layoutMyTiku, LinearLayout layoutOrder,
      LinearLayout layoutTongji, RelativeLayout layoutUpdate, LinearLayout layoutWallet,
      TextView tvCodeViersion, TextView tvName, TextView tvPoint, TextView tvSignature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.ivSetting = ivSetting;
    this.layoutActive = layoutActive;
    this.layoutAddress = layoutAddress;
    this.layoutAnswerQuestions = layoutAnswerQuestions;
    this.layoutCache = layoutCache;
    this.layoutCoupon = layoutCoupon;
    this.layoutInfo = layoutInfo;
    this.layoutKemu = layoutKemu;
    this.layoutLogistics = layoutLogistics;
    this.layoutMessage = layoutMessage;
    this.layoutMyCourse = layoutMyCourse;
    this.layoutMyNote = layoutMyNote;
    this.layoutMyTiku = layoutMyTiku;
    this.layoutOrder = layoutOrder;
    this.layoutTongji = layoutTongji;
    this.layoutUpdate = layoutUpdate;
    this.layoutWallet = layoutWallet;
    this.tvCodeViersion = tvCodeViersion;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
    this.tvSignature = tvSignature;
  }

  @NonNull
  public static FragmentWeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds with no parent and without attaching, by delegating to the overload that takes a
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and passes the parent and the attach flag through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared end point of the overloads that take a parent; the layout ID and all four arguments
    // go to inflateInternal unchanged.
    return ViewDataBinding.<FragmentWeBinding>inflateInternal(inflater, R.layout.fragment_we, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentWeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with the parent fixed to null and attachToRoot fixed to false.
    return ViewDataBinding.<FragmentWeBinding>inflateInternal(inflater, R.layout.fragment_we, null, false, component);
  }

  /**
   * Wraps an existing fragment_we view tree instead of inflating a new one.
   */
  public static FragmentWeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the component first, matching the parameter order of the static ViewDataBinding.bind.
    return (FragmentWeBinding)bind(component, view, R.layout.fragment_we);
  }
}
