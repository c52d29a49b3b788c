/*
 * Declares the two TextViews with ids in R.layout.item_zjlx_two and the static routes to a binding
 * for that layout. Every overload without a component supplies
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin. The twin passes the
 * layout id to ViewDataBinding, which does the inflating or binding.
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

/** Holds the id views of R.layout.item_zjlx_two; ItemZjlxTwoBindingImpl fills them. */
public abstract class ItemZjlxTwoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSujTitle;

  /**
   * tvNumber is assigned from the first view argument and tvSujTitle from the second.
   * _localFieldCount is forwarded to ViewDataBinding.
   */
  public ItemZjlxTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNumber, TextView tvSujTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNumber = tvNumber;
    this.tvSujTitle = tvSujTitle;
  }

  @NonNull
  public static ItemZjlxTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null. The views are attached only when attachToRoot is true and a parent is
    // given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemZjlxTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for it with this
    // component.
    return ViewDataBinding.<ItemZjlxTwoBinding>inflateInternal(inflater, R.layout.item_zjlx_two, root, attachToRoot, component);
  }

  @NonNull
  public static ItemZjlxTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and its XML layout params are unused.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemZjlxTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemZjlxTwoBinding>inflateInternal(inflater, R.layout.item_zjlx_two, null, false, component);
  }

  public static ItemZjlxTwoBinding bind(@NonNull View view) {
    // Passes the default component, which is null unless one was registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemZjlxTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from R.layout.item_zjlx_two, since the result is cast to this type.
    return (ItemZjlxTwoBinding)bind(component, view, R.layout.item_zjlx_two);
  }
}
