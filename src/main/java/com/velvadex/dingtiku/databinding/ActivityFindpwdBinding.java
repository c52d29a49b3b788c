/*
 * Typed view holder for activity_findpwd that exposes the code button and the phone, code and
 * password EditTexts as final fields. Factories without a component fetch DataBindingUtil's
 * default component and delegate to the overloads that take one. Those give
 * R.layout.activity_findpwd to ViewDataBinding to inflate the layout or wrap an existing view.
 * Callers reach the views through these fields once a factory has returned.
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

/**
 * Binding for activity_findpwd.
 */
public abstract class ActivityFindpwdBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCode;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  /**
   * The subclass follows the parameter order btnCode, etCode, etPhone, etPwd when it casts its
   * slots.
   */
  public ActivityFindpwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCode, EditText etCode, EditText etPhone, EditText etPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCode = btnCode;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
  }

  @NonNull
  public static ActivityFindpwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload, which inflates with a null parent and with attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFindpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFindpwdBinding>inflateInternal(inflater, R.layout.activity_findpwd, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFindpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFindpwdBinding>inflateInternal(inflater, R.layout.activity_findpwd, null, false, component);
  }

  public static ActivityFindpwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFindpwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type after the inherited bind finds the binding for this layout
    // id.
    return (ActivityFindpwdBinding)bind(component, view, R.layout.activity_findpwd);
  }
}
