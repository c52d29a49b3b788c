/*
 * Typed view holder for activity_forget_pwd_code that exposes the OK button, the get-code and
 * phone TextViews and the VerifyCodeView as final fields. Factories without a component fetch
 * DataBindingUtil's default component and forward to the component overloads. Those give
 * R.layout.activity_forget_pwd_code to ViewDataBinding, so it inflates the layout or wraps an
 * existing view and returns the matching binding. The constructor sets every field once, so they
 * always refer to that one view tree.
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
import com.velvadex.dingtiku.wight.VerifyCodeView;

/**
 * Binding for activity_forget_pwd_code.
 */
public abstract class ActivityForgetPwdCodeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final VerifyCodeView verify;

  /**
   * The parameters follow the field order btnOk, tvGetCode, tvPhone, verify, not the subclass's
   * slot order.
   */
  public ActivityForgetPwdCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOk, TextView tvGetCode, TextView tvPhone, VerifyCodeView verify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.tvGetCode = tvGetCode;
    this.tvPhone = tvPhone;
    this.verify = verify;
  }

  @NonNull
  public static ActivityForgetPwdCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForgetPwdCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPwdCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding typed as this class.
    return ViewDataBinding.<ActivityForgetPwdCodeBinding>inflateInternal(inflater, R.layout.activity_forget_pwd_code, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPwdCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPwdCodeBinding>inflateInternal(inflater, R.layout.activity_forget_pwd_code, null, false, component);
  }

  public static ActivityForgetPwdCodeBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPwdCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityForgetPwdCodeBinding)bind(component, view, R.layout.activity_forget_pwd_code);
  }
}
