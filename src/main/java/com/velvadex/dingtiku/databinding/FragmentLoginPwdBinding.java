/*
 * Gives typed access to the two text fields of the fragment_login_pwd layout, plus static
 * factories that build the binding. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.fragment_login_pwd, and each bind overload ends in ViewDataBinding.bind with the
 * same layout. Overloads without a component argument pass DataBindingUtil.getDefaultComponent(),
 * so most callers never name a component.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;

/**
 * Binding for fragment_login_pwd.
 */
public abstract class FragmentLoginPwdBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPwd;

  /**
   * Called by the concrete subclass once it has located the views. The arguments arrive already
   * cast, so each field is set once here and never reassigned.
   */
  public FragmentLoginPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAccount, EditText etPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccount = etAccount;
    this.etPwd = etPwd;
  }

  @NonNull
  public static FragmentLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component; the parent and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginPwdBinding>inflateInternal(inflater, R.layout.fragment_login_pwd, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginPwdBinding>inflateInternal(inflater, R.layout.fragment_login_pwd, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_login_pwd instead of inflating a new one.
   */
  public static FragmentLoginPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginPwdBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginPwdBinding)bind(component, view, R.layout.fragment_login_pwd);
  }
}
