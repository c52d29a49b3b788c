/*
 * Exposes the five id'd views of R.layout.item_ctgg_zjlx_one as final fields: an ImageView, a
 * RecyclerView, two TextViews and a plain View. It also gives static inflate and bind factories
 * for that layout. The short overloads supply DataBindingUtil's default component and forward to
 * the longer ones, which call ViewDataBinding with the layout id, so callers get the views
 * directly without searching by id.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.dingtiku.R;

/** Holds the id views of R.layout.item_ctgg_zjlx_one; ItemCtggZjlxOneBindingImpl fills them. */
public abstract class ItemCtggZjlxOneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSper;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSujTitle;

  @NonNull
  public final View view2;

  /**
   * The subclass hands the views over in this parameter order, which differs from their slot order
   * in the id table.
   */
  public ItemCtggZjlxOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSper, RecyclerView rvList, TextView tvNumber, TextView tvSujTitle, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSper = ivSper;
    this.rvList = rvList;
    this.tvNumber = tvNumber;
    this.tvSujTitle = tvSujTitle;
    this.view2 = view2;
  }

  /**
   * With a parent and attachToRoot false, the root takes the parent's layout params but is not
   * added to it, which suits list rows whose container adds them itself.
   */
  @NonNull
  public static ItemCtggZjlxOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCtggZjlxOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCtggZjlxOneBinding>inflateInternal(inflater, R.layout.item_ctgg_zjlx_one, root, attachToRoot, component);
  }

  /**
   * The parentless variant: no container layout params are applied to the root.
   */
  @NonNull
  public static ItemCtggZjlxOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCtggZjlxOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCtggZjlxOneBinding>inflateInternal(inflater, R.layout.item_ctgg_zjlx_one, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_ctgg_zjlx_one; a binding stored on the view earlier is
   * returned instead of a new one.
   */
  public static ItemCtggZjlxOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCtggZjlxOneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCtggZjlxOneBinding)bind(component, view, R.layout.item_ctgg_zjlx_one);
  }
}
