/*
 * Typed view holder for activity_couse_buy_start that exposes only the btnStudy button as a final
 * field. Static inflate and bind factories without a component supply DataBindingUtil's default
 * component and delegate to the component overloads. Those pass R.layout.activity_couse_buy_start
 * to ViewDataBinding to build the matching binding.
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

/**
 * Binding for activity_couse_buy_start.
 */
public abstract class ActivityCouseBuyStartBinding extends ViewDataBinding {
  @NonNull
  public final Button btnStudy;

  /**
   * btnStudy is the view the subclass found, and it is stored once and never reassigned.
   */
  public ActivityCouseBuyStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnStudy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStudy = btnStudy;
  }

  @NonNull
  public static ActivityCouseBuyStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCouseBuyStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouseBuyStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCouseBuyStartBinding>inflateInternal(inflater, R.layout.activity_couse_buy_start, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCouseBuyStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view gets no layout parameters from a parent
    // and is not attached.
    return ViewDataBinding.<ActivityCouseBuyStartBinding>inflateInternal(inflater, R.layout.activity_couse_buy_start, null, false, component);
  }

  public static ActivityCouseBuyStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCouseBuyStartBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCouseBuyStartBinding)bind(component, view, R.layout.activity_couse_buy_start);
  }
}
