/*
 * Gives typed access to the two text views of the item_over_two layout, plus static inflate and
 * bind entry points. The inflate overloads pass R.layout.item_over_two to
 * ViewDataBinding.inflateInternal, and the bind overloads use ViewDataBinding.bind. The overloads
 * without a component argument use DataBindingUtil.getDefaultComponent(). Both fields are final
 * and set once in the constructor.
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

/** Holds the id views of R.layout.item_over_two; ItemOverTwoBindingImpl fills them. */
public abstract class ItemOverTwoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTotalSize;

  /**
   * tvContent comes before tvTotalSize, which also matches their slots 1 and 2 in the subclass.
   */
  public ItemOverTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvTotalSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTotalSize = tvTotalSize;
  }

  /**
   * Passing root with attachToRoot false applies root's layout params without adding the view to
   * root.
   */
  @NonNull
  public static ItemOverTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOverTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOverTwoBinding>inflateInternal(inflater, R.layout.item_over_two, root, attachToRoot, component);
  }

  /**
   * No parent is given, so parent-dependent layout params on the layout's root are not applied.
   */
  @NonNull
  public static ItemOverTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOverTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemOverTwoBinding>inflateInternal(inflater, R.layout.item_over_two, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_over_two.
   */
  public static ItemOverTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOverTwoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOverTwoBinding)bind(component, view, R.layout.item_over_two);
  }
}
