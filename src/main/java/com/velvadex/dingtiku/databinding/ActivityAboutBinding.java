/*
 * Typed view holder for the activity_about layout. It exposes the back icon and four text views as
 * final fields and offers static inflate and bind factories. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with the activity_about layout id. When no component is
 * given, DataBindingUtil's default component is used. ActivityAboutBindingImpl is the concrete
 * subclass that supplies the views.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.wight.IconTextView;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final IconTextView tvBack;

  @NonNull
  public final TextView tvBanben;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvWeb;

  /**
   * Each view field is assigned once here, from the views the subclass passes in this parameter
   * order.
   */
  public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconTextView tvBack, TextView tvBanben, TextView tvCopyright, TextView tvDesc,
      TextView tvWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBack = tvBack;
    this.tvBanben = tvBanben;
    this.tvCopyright = tvCopyright;
    this.tvDesc = tvDesc;
    this.tvWeb = tvWeb;
  }

  /**
   * Inflates with no parent, so the view is not attached to anything.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new view is added to root; a null root requires attachToRoot false.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component-taking overloads funnel into inflateInternal with the same layout id.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the two-argument form casts the result to
   * ActivityAboutBinding.
   */
  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
