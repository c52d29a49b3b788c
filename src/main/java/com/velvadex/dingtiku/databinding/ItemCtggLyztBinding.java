/*
 * Exposes the two text views of R.layout.item_ctgg_lyzt as final fields and gives static factories
 * that either inflate that layout or attach to an existing view from it. Overloads without a
 * component use DataBindingUtil's default component and forward to the component-taking ones,
 * which call ViewDataBinding's helpers with the layout id.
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

/** Holds the id views of R.layout.item_ctgg_lyzt; ItemCtggLyztBindingImpl fills them. */
public abstract class ItemCtggLyztBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  /**
   * Receives tvName then tvNumber from the subclass; both fields are final and keep those views
   * for good.
   */
  public ItemCtggLyztBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName, TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  /**
   * Inflate into a parent with attachToRoot false to get its layout params while leaving the
   * caller to add the view.
   */
  @NonNull
  public static ItemCtggLyztBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCtggLyztBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCtggLyztBinding>inflateInternal(inflater, R.layout.item_ctgg_lyzt, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent, so no container layout params are applied to the root.
   */
  @NonNull
  public static ItemCtggLyztBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCtggLyztBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCtggLyztBinding>inflateInternal(inflater, R.layout.item_ctgg_lyzt, null, false, component);
  }

  /**
   * Wraps a view inflated from item_ctgg_lyzt, returning any binding already recorded on that
   * view.
   */
  public static ItemCtggLyztBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCtggLyztBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCtggLyztBinding)bind(component, view, R.layout.item_ctgg_lyzt);
  }
}
