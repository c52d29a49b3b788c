/*
 * Typed view holder for the activity_active layout. It exposes the etContent edit field and the
 * tvActive and tvExchange text views as final fields. Static inflate and bind factories all
 * resolve through ViewDataBinding with the activity_active layout id, using DataBindingUtil's
 * default component when none is passed. ActivityActiveBindingImpl is the concrete subclass that
 * fills these fields.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;

public abstract class ActivityActiveBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvExchange;

  /**
   * Fields are set once, from views the subclass passes in the order etContent, tvActive,
   * tvExchange.
   */
  public ActivityActiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, TextView tvActive, TextView tvExchange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.tvActive = tvActive;
    this.tvExchange = tvExchange;
  }

  /**
   * Inflates with no parent, so the view is not attached to anything.
   */
  @NonNull
  public static ActivityActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new view is added to root; a null root requires attachToRoot false.
   */
  @NonNull
  public static ActivityActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component-taking overloads call inflateInternal with the same layout id.
    return ViewDataBinding.<ActivityActiveBinding>inflateInternal(inflater, R.layout.activity_active, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityActiveBinding>inflateInternal(inflater, R.layout.activity_active, null, false, component);
  }

  /**
   * Binds a view inflated earlier from activity_active, using the default component.
   */
  public static ActivityActiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityActiveBinding)bind(component, view, R.layout.activity_active);
  }
}
