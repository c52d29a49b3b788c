/*
 * Exposes the single text view of R.layout.item_couse_data and offers inflate and bind factories
 * for it. Overloads that take no component fill in DataBindingUtil's default component and forward
 * to the component-taking ones, which call ViewDataBinding with the layout id, so each path yields
 * a binding whose tvData already points at the layout's view.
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

/** Holds the id views of R.layout.item_couse_data; ItemCouseDataBindingImpl fills them. */
public abstract class ItemCouseDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvData;

  /**
   * The subclass passes the view after mapping the tree; tvData never changes afterwards.
   */
  public ItemCouseDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvData = tvData;
  }

  /**
   * attachToRoot false lets the root use the parent's layout params without being added to it.
   */
  @NonNull
  public static ItemCouseDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCouseDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCouseDataBinding>inflateInternal(inflater, R.layout.item_couse_data, root, attachToRoot, component);
  }

  /**
   * Null parent, so the root has no container-derived layout params.
   */
  @NonNull
  public static ItemCouseDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCouseDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCouseDataBinding>inflateInternal(inflater, R.layout.item_couse_data, null, false, component);
  }

  /**
   * Wraps a view inflated from item_couse_data; a binding already stored on the view is reused.
   */
  public static ItemCouseDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCouseDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCouseDataBinding)bind(component, view, R.layout.item_couse_data);
  }
}
