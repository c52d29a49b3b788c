/*
 * Binds the item_slide layout, exposing its root LinearLayout and one TextView as final fields.
 * The static factories either inflate R.layout.item_slide or attach to an existing view through
 * ViewDataBinding library calls. The overloads without a component pass DataBindingUtil's default
 * component to the overloads that take one, so every path ends in inflateInternal or bind with the
 * same layout id.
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

public abstract class ItemSlideBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvOverCouse;

  /**
   * The subclass passes the root as layoutContent, so the root and this field are the same object.
   */
  public ItemSlideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutContent, TextView tvOverCouse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = layoutContent;
    this.tvOverCouse = tvOverCouse;
  }

  @NonNull
  public static ItemSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back unattached, and the caller
    // must add it to a container.
    return ViewDataBinding.<ItemSlideBinding>inflateInternal(inflater, R.layout.item_slide, null, false, component);
  }

  @NonNull
  public static ItemSlideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSlideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null for the inflated view to be added to it.
    return ViewDataBinding.<ItemSlideBinding>inflateInternal(inflater, R.layout.item_slide, root, attachToRoot, component);
  }

  public static ItemSlideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSlideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns a binding made for R.layout.item_slide.
    return (ItemSlideBinding)bind(component, view, R.layout.item_slide);
  }
}
