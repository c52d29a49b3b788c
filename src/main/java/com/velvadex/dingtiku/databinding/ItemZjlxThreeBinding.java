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

/**
 * Holds the two text views of R.layout.item_zjlx_three. Both are assigned once in the constructor
 * and are never null afterwards.
 */
public abstract class ItemZjlxThreeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSujTitle;

  /**
   * Callers pass tvNumber and then tvSujTitle by position. Both are TextViews, so swapping them
   * compiles but binds each field to the other view.
   */
  public ItemZjlxThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNumber, TextView tvSujTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNumber = tvNumber;
    this.tvSujTitle = tvSujTitle;
  }

  /** Binds an already inflated view using the default binding component. */
  public static ItemZjlxThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /** Inflates the layout into the given parent using the default binding component. */
  @NonNull
  public static ItemZjlxThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the view is added to root right away. RecyclerView items should
    // pass false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /** Binds an already inflated view using the given binding component. */
  @Deprecated
  public static ItemZjlxThreeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The binding is chosen by layout id, so the view must be the root of item_zjlx_three.
    return (ItemZjlxThreeBinding)bind(bindingComponent, view, R.layout.item_zjlx_three);
  }

  /** Inflates the layout into the given parent using the given binding component. */
  @Deprecated
  @NonNull
  public static ItemZjlxThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemZjlxThreeBinding)inflateInternal(inflater, R.layout.item_zjlx_three, root, attachToRoot, bindingComponent);
  }

  /** Inflates the layout without a parent using the default binding component. */
  @NonNull
  public static ItemZjlxThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /** Inflates the layout without a parent using the given binding component. */
  @Deprecated
  @NonNull
  public static ItemZjlxThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent drops the layout_ attributes on the root element. The caller must set layout
    // params before attaching the view.
    return (ItemZjlxThreeBinding)inflateInternal(inflater, R.layout.item_zjlx_three, null, false, bindingComponent);
  }
}
