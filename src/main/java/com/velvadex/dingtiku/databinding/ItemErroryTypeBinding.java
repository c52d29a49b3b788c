/*
 * Exposes the single CheckBox of the item_errory_type layout and the static ways to obtain the
 * binding. The public overloads supply DataBindingUtil.getDefaultComponent() and delegate to
 * deprecated overloads that take an explicit component. Only those pass R.layout.item_errory_type
 * on to ViewDataBinding.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;

/** Holds the id views of R.layout.item_errory_type; ItemErroryTypeBindingImpl fills them. */
public abstract class ItemErroryTypeBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbDaywt;

  /**
   * ItemErroryTypeBindingImpl calls this with zero observed fields and the CheckBox it found in
   * slot 1.
   */
  public ItemErroryTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbDaywt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbDaywt = cbDaywt;
  }

  @NonNull
  public static ItemErroryTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemErroryTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is null, attachToRoot has nothing to attach to, and the result is an unattached
    // tree, as in the two-argument form below.
    return ViewDataBinding.<ItemErroryTypeBinding>inflateInternal(inflater, R.layout.item_errory_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemErroryTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemErroryTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemErroryTypeBinding>inflateInternal(inflater, R.layout.item_errory_type, null, false, component);
  }

  public static ItemErroryTypeBinding bind(@NonNull View view) {
    // Wraps a view inflated elsewhere from item_errory_type instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemErroryTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemErroryTypeBinding)bind(component, view, R.layout.item_errory_type);
  }
}
