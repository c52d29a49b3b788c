/*
 * Gives typed handles to four views of the item_ctgg_zjlx_two layout, plus static factories that
 * create or recover the binding. Each overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin. Only those twins name
 * the layout id, so every path ends in ViewDataBinding.inflateInternal or bind. The four fields
 * are assigned once in the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.dingtiku.R;

/** Holds the id views of R.layout.item_ctgg_zjlx_two; ItemCtggZjlxTwoBindingImpl fills them. */
public abstract class ItemCtggZjlxTwoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSujTitle;

  @NonNull
  public final View view2;

  /**
   * The subclass passes views it has already located. _localFieldCount is the number of observed
   * fields, and ItemCtggZjlxTwoBindingImpl passes zero.
   */
  public ItemCtggZjlxTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList, TextView tvNumber, TextView tvSujTitle, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.tvNumber = tvNumber;
    this.tvSujTitle = tvSujTitle;
    this.view2 = view2;
  }

  @NonNull
  public static ItemCtggZjlxTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCtggZjlxTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot true adds the new tree to root, while false uses root
    // only for its layout parameters.
    return ViewDataBinding.<ItemCtggZjlxTwoBinding>inflateInternal(inflater, R.layout.item_ctgg_zjlx_two, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCtggZjlxTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCtggZjlxTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCtggZjlxTwoBinding>inflateInternal(inflater, R.layout.item_ctgg_zjlx_two, null, false, component);
  }

  public static ItemCtggZjlxTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCtggZjlxTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // Skips inflation and maps the given existing tree, which must come from item_ctgg_zjlx_two.
    return (ItemCtggZjlxTwoBinding)bind(component, view, R.layout.item_ctgg_zjlx_two);
  }
}
