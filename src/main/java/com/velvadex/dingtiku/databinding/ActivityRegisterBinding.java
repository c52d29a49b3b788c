/*
 * Abstract binding for the register layout, exposing two buttons and three text inputs as final
 * fields that the subclass constructor fills once. Every static bind and inflate overload resolves
 * to ViewDataBinding.bind or inflateInternal with R.layout.activity_register. The short overloads
 * supply DataBindingUtil's default component. The result is cast back to this type, so the view or
 * layout must come from activity_register.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCode;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  /**
   * Receives the views already cast by the subclass and stores them unchanged. _localFieldCount
   * goes to the base class to size its listener storage.
   */
  public ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCode, Button btnRegister, EditText etCode, EditText etPhone, EditText etPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCode = btnCode;
    this.btnRegister = btnRegister;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    // Supplies the default component, then follows the deprecated bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast requires that it came from
    // activity_register.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the view is added to root. The binding is returned in both
    // cases.
    return (ActivityRegisterBinding)inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, through the overload that passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityRegisterBinding)inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }
}
