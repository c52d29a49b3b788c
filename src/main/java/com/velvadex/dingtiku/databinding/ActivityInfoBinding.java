/*
 * Gives typed access to the profile screen's views in activity_info: the head picture, rows for
 * nickname, sex, signature, email, password, WeChat and address, and the text views that show
 * their values. Instances come from static factories that inflate the layout or bind an existing
 * view. The plain factories pull DataBindingUtil's default component and pass it to deprecated
 * overloads, which hand the layout id to ViewDataBinding and cast the result.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityInfoBinding extends ViewDataBinding {
  /**
   * Every field here is final and set once in the constructor, so each reference stays fixed for
   * the life of the binding.
   */
  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final RelativeLayout layoutAddress;

  @NonNull
  public final RelativeLayout layoutEmail;

  @NonNull
  public final RelativeLayout layoutHeadpic;

  @NonNull
  public final RelativeLayout layoutNickname;

  @NonNull
  public final RelativeLayout layoutPwd;

  @NonNull
  public final RelativeLayout layoutSex;

  @NonNull
  public final RelativeLayout layoutSignature;

  /**
   * layoutTop is the only LinearLayout field; every other layout field is a RelativeLayout.
   */
  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final RelativeLayout layoutWeixin;

  @NonNull
  public final TextView tvEamil;

  @NonNull
  public final TextView tvLable;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvWexin;

  /**
   * The parameters are ordered alphabetically by field name, not by their place in the layout. The
   * subclass's argument list must follow this order, because neighbouring parameters share a type,
   * so a swap would still compile but wire the wrong view.
   */
  public ActivityInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivImage, RelativeLayout layoutAddress, RelativeLayout layoutEmail,
      RelativeLayout layoutHeadpic, RelativeLayout layoutNickname, RelativeLayout layoutPwd,
      RelativeLayout layoutSex, RelativeLayout layoutSignature, LinearLayout layoutTop,
      RelativeLayout layoutWeixin, TextView tvEamil, TextView tvLable, TextView tvNickname,
      TextView tvPhone, TextView tvSex, TextView tvSignature, TextView tvWexin) {
    // The local field count goes to ViewDataBinding before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.layoutAddress = layoutAddress;
    this.layoutEmail = layoutEmail;
    this.layoutHeadpic = layoutHeadpic;
    this.layoutNickname = layoutNickname;
    this.layoutPwd = layoutPwd;
    this.layoutSex = layoutSex;
    this.layoutSignature = layoutSignature;
    this.layoutTop = layoutTop;
    this.layoutWeixin = layoutWeixin;
    this.tvEamil = tvEamil;
    this.tvLable = tvLable;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
    this.tvSex = tvSex;
    this.tvSignature = tvSignature;
    this.tvWexin = tvWexin;
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the returned view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout parameters on the layout's root are not resolved against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_info and casts whatever binding ViewDataBinding returns for it.
    return (ActivityInfoBinding)ViewDataBinding.<ActivityInfoBinding>inflateInternal(inflater, R.layout.activity_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityInfoBinding)ViewDataBinding.<ActivityInfoBinding>inflateInternal(inflater, R.layout.activity_info, null, false, component);
  }

  public static ActivityInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_info.
    return (ActivityInfoBinding)bind(component, view, R.layout.activity_info);
  }
}
