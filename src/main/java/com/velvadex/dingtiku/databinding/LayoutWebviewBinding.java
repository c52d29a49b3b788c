/*
 * Declares the container LinearLayout and three TextViews that R.layout.layout_webview marks with
 * ids. It provides the static factories for that layout. Each overload without a component
 * argument uses DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which
 * passes the layout id to ViewDataBinding to inflate or bind. The fields are final and set once in
 * the constructor.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;

/** Holds the id views of R.layout.layout_webview; LayoutWebviewBindingImpl fills them. */
public abstract class LayoutWebviewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvMTitle;

  @NonNull
  public final TextView tvRightMenu;

  /**
   * Views are assigned in parameter order: container, tvClose, tvMTitle, tvRightMenu. Callers must
   * pass the three TextViews in exactly this order, since their types cannot catch a swap.
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  public LayoutWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView tvClose, TextView tvMTitle, TextView tvRightMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tvClose = tvClose;
    this.tvMTitle = tvMTitle;
    this.tvRightMenu = tvRightMenu;
  }

  @NonNull
  public static LayoutWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null. The new views join root only when attachToRoot is true and a parent is
    // given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding that ViewDataBinding builds for layout_webview with this component.
    return ViewDataBinding.<LayoutWebviewBinding>inflateInternal(inflater, R.layout.layout_webview, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns a detached root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the XML root's layout params are not applied.
    return ViewDataBinding.<LayoutWebviewBinding>inflateInternal(inflater, R.layout.layout_webview, null, false, component);
  }

  public static LayoutWebviewBinding bind(@NonNull View view) {
    // Binds using the app-wide default component, which is null unless one was registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view inflated from R.layout.layout_webview, since the result is cast to this
    // type.
    return (LayoutWebviewBinding)bind(component, view, R.layout.layout_webview);
  }
}
