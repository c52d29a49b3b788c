/*
 * Gives typed access to the views of activity_base, the frame that BaseActivity screens are built
 * in. The subclass constructor stores each view once in a final field: the title bar with its
 * back, title and right-menu texts, the container, and the loading layout. The static inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.activity_base. bind wraps a view
 * that was already inflated from that layout. Each shorter overload fills in DataBindingUtil's
 * default component, so a caller needs only an inflater, or an inflater plus a parent.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;
import com.velvadex.mymodule.view.loadinglayout.LoadingLayout;

/**
 * Binding for activity_base, the frame of every BaseActivity: the title bar (back, title, right
 * menu) and the LoadingLayout that holds the screen's own layout.
 */
public abstract class ActivityBaseBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout baseLoadingLayout;

  @NonNull
  public final FrameLayout flBaseContainer;

  /**
   * rlBaseTitle is the whole title bar; it holds tvBaseBack, tvBaseTitle and tvRightMenu.
   */
  @NonNull
  public final RelativeLayout rlBaseTitle;

  @NonNull
  public final TextView tvBaseBack;

  @NonNull
  public final TextView tvBaseTitle;

  @NonNull
  public final TextView tvRightMenu;

  /**
   * Each argument must be the view of the matching type from activity_base; _localFieldCount is
   * the number of observable fields the binding tracks.
   */
  public ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingLayout baseLoadingLayout, FrameLayout flBaseContainer, RelativeLayout rlBaseTitle,
      TextView tvBaseBack, TextView tvBaseTitle, TextView tvRightMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseLoadingLayout = baseLoadingLayout;
    this.flBaseContainer = flBaseContainer;
    this.rlBaseTitle = rlBaseTitle;
    this.tvBaseBack = tvBaseBack;
    this.tvBaseTitle = tvBaseTitle;
    this.tvRightMenu = tvRightMenu;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, because the two-argument overload passes null and false for root
    // and attachToRoot.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass a parent so the root gets that parent's layout parameters; with attachToRoot true the
    // root is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseBinding>inflateInternal(inflater, R.layout.activity_base, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseBinding>inflateInternal(inflater, R.layout.activity_base, null, false, component);
  }

  /**
   * Expects the root of an activity_base view tree, because the overload below casts the result to
   * ActivityBaseBinding.
   */
  public static ActivityBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBaseBinding)bind(component, view, R.layout.activity_base);
  }
}
