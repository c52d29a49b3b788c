/*
 * Holds typed references to the button and the new-password field of the activity_forget_pwd_new
 * layout, and offers static factories that either inflate that layout or attach to a view already
 * inflated from it. The non-deprecated factories fetch DataBindingUtil's default component and
 * forward to the deprecated overloads. Those overloads call ViewDataBinding's inflateInternal or
 * bind with this layout id and cast the result to this type.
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

public abstract class ActivityForgetPwdNewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final ClearEditText etNewPwd;

  /**
   * Stores the two views exactly as passed. _localFieldCount goes to ViewDataBinding as the number
   * of observable fields it tracks.
   */
  public ActivityForgetPwdNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOk, ClearEditText etNewPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.etNewPwd = etNewPwd;
  }

  @NonNull
  public static ActivityForgetPwdNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view comes
    // back unattached. With true, the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForgetPwdNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout's root layout parameters are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgetPwdNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityForgetPwdNewBinding)ViewDataBinding.<ActivityForgetPwdNewBinding>inflateInternal(inflater, R.layout.activity_forget_pwd_new, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityForgetPwdNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityForgetPwdNewBinding)ViewDataBinding.<ActivityForgetPwdNewBinding>inflateInternal(inflater, R.layout.activity_forget_pwd_new, null, false, component);
  }

  public static ActivityForgetPwdNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPwdNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_forget_pwd_new.
    return (ActivityForgetPwdNewBinding)bind(component, view, R.layout.activity_forget_pwd_new);
  }
}
