/*
 * Wraps an inflated activity_change_pwd view tree and exposes four views as fields: a confirm
 * button, two ClearEditText inputs for the old and new password, and a forget-password text. All
 * inflate overloads reach inflateInternal with R.layout.activity_change_pwd. The overloads without
 * a component substitute DataBindingUtil's default one, and the single-argument form also uses a
 * null parent without attaching. bind casts the binding recovered from an existing view to this
 * type.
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
import com.velvadex.dingtiku.wight.ClearEditText;

/**
 * Binding for activity_change_pwd.
 */
public abstract class ActivityChangePwdBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final ClearEditText etNewPwd;

  @NonNull
  public final ClearEditText etOldPwd;

  @NonNull
  public final TextView tvForgetpwd;

  /**
   * Parameters are in alphabetical field order (btnOk, etNewPwd, etOldPwd, tvForgetpwd), which
   * differs from the views' order in the layout.
   */
  public ActivityChangePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOk, ClearEditText etNewPwd, ClearEditText etOldPwd, TextView tvForgetpwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.etNewPwd = etNewPwd;
    this.etOldPwd = etOldPwd;
    this.tvForgetpwd = tvForgetpwd;
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the view is added to root; the returned binding's root is still the
    // inflated layout's top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePwdBinding>inflateInternal(inflater, R.layout.activity_change_pwd, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is detached and the caller must add it to a window or
    // container.
    return ViewDataBinding.<ActivityChangePwdBinding>inflateInternal(inflater, R.layout.activity_change_pwd, null, false, component);
  }

  public static ActivityChangePwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the view's binding belongs to another layout.
    return (ActivityChangePwdBinding)bind(component, view, R.layout.activity_change_pwd);
  }
}
