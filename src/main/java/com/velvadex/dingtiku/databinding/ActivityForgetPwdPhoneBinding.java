/*
 * Exposes the phone field and the OK button of activity_forget_pwd_phone as typed fields, and
 * builds instances either by inflating that layout or by binding a view already inflated from it.
 * Each short overload supplies DataBindingUtil's default component and delegates to a deprecated
 * overload. That overload passes R.layout.activity_forget_pwd_phone to ViewDataBinding and casts
 * what comes back.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.wight.ClearEditText;

public abstract class ActivityForgetPwdPhoneBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final ClearEditText etPhone;

  /**
   * Assigns the views once, as received. The local field count is forwarded to ViewDataBinding
   * unchanged.
   */
  public ActivityForgetPwdPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnOk, ClearEditText etPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.etPhone = etPhone;
  }

  @NonNull
  public static ActivityForgetPwdPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is used only for layout parameters and the view is returned
    // detached from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForgetPwdPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so layout parameters on the layout's root are
    // not applied against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgetPwdPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityForgetPwdPhoneBinding)ViewDataBinding.<ActivityForgetPwdPhoneBinding>inflateInternal(inflater, R.layout.activity_forget_pwd_phone, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityForgetPwdPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityForgetPwdPhoneBinding)ViewDataBinding.<ActivityForgetPwdPhoneBinding>inflateInternal(inflater, R.layout.activity_forget_pwd_phone, null, false, component);
  }

  public static ActivityForgetPwdPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPwdPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds as a cast only when the view was inflated from activity_forget_pwd_phone.
    return (ActivityForgetPwdPhoneBinding)bind(component, view, R.layout.activity_forget_pwd_phone);
  }
}
