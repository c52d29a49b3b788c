/*
 * Exposes the two views of the item_setion layout as final fields, and offers static factories
 * that either inflate that layout or attach to a view that is already inflated. Every factory ends
 * in a ViewDataBinding library call keyed by R.layout.item_setion, and that call picks the
 * concrete subclass that fills the fields. Each overload without a component argument passes
 * DataBindingUtil's default component to the overload that takes one.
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

public abstract class ItemSetionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSujTitle;

  @NonNull
  public final View viewline;

  /**
   * The concrete subclass calls this with views it has already found; the fields are final, so
   * they stay fixed for the life of the binding.
   */
  public ItemSetionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSujTitle, View viewline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSujTitle = tvSujTitle;
    this.viewline = viewline;
  }

  @NonNull
  public static ItemSetionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSetionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root detached, and the root gets
    // no layout params from a parent.
    return ViewDataBinding.<ItemSetionBinding>inflateInternal(inflater, R.layout.item_setion, null, false, component);
  }

  @NonNull
  public static ItemSetionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSetionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSetionBinding>inflateInternal(inflater, R.layout.item_setion, root, attachToRoot, component);
  }

  public static ItemSetionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSetionBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for view against R.layout.item_setion, and the result is
    // cast to this type.
    return (ItemSetionBinding)bind(component, view, R.layout.item_setion);
  }
}
