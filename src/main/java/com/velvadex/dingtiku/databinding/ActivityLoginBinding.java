/*
 * Holds final references to the nine identified views of the activity_login layout: a tab strip
 * and pager, a login button, a layout, and several text and image views. The static bind and
 * inflate methods pass the layout id to ViewDataBinding, which builds the concrete subclass, and
 * the subclass then calls the constructor with the views in parameter order. Overloads without a
 * component fill in DataBindingUtil's default and delegate to the deprecated forms.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.velvadex.dingtiku.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ImageView ivProto;

  @NonNull
  public final ImageView ivWeixin;

  @NonNull
  public final LinearLayout layoutProto;

  /**
   * This class only holds tab and vp; nothing here connects the tab strip to the pager.
   */
  @NonNull
  public final SlidingTabLayout tab;

  @NonNull
  public final TextView tvForgetpwd;

  @NonNull
  public final TextView tvProto;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final ViewPager vp;

  /**
   * Stores views in parameter order, with no null check. The subclass's cast list must follow the
   * same order, and because three TextViews and two ImageViews share types, a swap among them
   * would go unnoticed.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, ImageView ivProto, ImageView ivWeixin, LinearLayout layoutProto,
      SlidingTabLayout tab, TextView tvForgetpwd, TextView tvProto, TextView tvRegister,
      ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.ivProto = ivProto;
    this.ivWeixin = ivWeixin;
    this.layoutProto = layoutProto;
    this.tab = tab;
    this.tvForgetpwd = tvForgetpwd;
    this.tvProto = tvProto;
    this.tvRegister = tvRegister;
    this.vp = vp;
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the new view to root, while false only uses root to resolve layout
   * parameters.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityLoginBinding)inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to inflating with a null root and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityLoginBinding)inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }
}
