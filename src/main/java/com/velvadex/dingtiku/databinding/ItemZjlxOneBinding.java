package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.dingtiku.R;
import com.zyp.cardview.YcCardView;

/**
 * Holds the eight id-bearing views of R.layout.item_zjlx_one, including view2, which is typed only
 * as View. Each field is set once in the constructor and is never null afterwards.
 */
public abstract class ItemZjlxOneBinding extends ViewDataBinding {
  @NonNull
  public final YcCardView cardView;

  @NonNull
  public final ImageView ivSper;

  @NonNull
  public final ProgressBar pgbPercentage;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvLecturer;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSujTitle;

  @NonNull
  public final View view2;

  /**
   * The Impl passes the views by position. tvLecturer, tvNumber and tvSujTitle are all TextViews,
   * so changing their order here would compile but quietly bind each field to the wrong view.
   */
  public ItemZjlxOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YcCardView cardView, ImageView ivSper, ProgressBar pgbPercentage, RecyclerView rvList,
      TextView tvLecturer, TextView tvNumber, TextView tvSujTitle, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.ivSper = ivSper;
    this.pgbPercentage = pgbPercentage;
    this.rvList = rvList;
    this.tvLecturer = tvLecturer;
    this.tvNumber = tvNumber;
    this.tvSujTitle = tvSujTitle;
    this.view2 = view2;
  }

  /** Binds an already inflated view using the default binding component. */
  public static ItemZjlxOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /** Inflates the layout into the given parent using the default binding component. */
  @NonNull
  public static ItemZjlxOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the view joins root at once. Adapters should pass false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /** Binds an already inflated view using the given binding component. */
  @Deprecated
  public static ItemZjlxOneBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id selects the binding, so the view must be an item_zjlx_one root for the cast to
    // hold.
    return (ItemZjlxOneBinding)bind(bindingComponent, view, R.layout.item_zjlx_one);
  }

  /** Inflates the layout into the given parent using the given binding component. */
  @Deprecated
  @NonNull
  public static ItemZjlxOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemZjlxOneBinding)inflateInternal(inflater, R.layout.item_zjlx_one, root, attachToRoot, bindingComponent);
  }

  /** Inflates the layout without a parent using the default binding component. */
  @NonNull
  public static ItemZjlxOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /** Inflates the layout without a parent using the given binding component. */
  @Deprecated
  @NonNull
  public static ItemZjlxOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the root's layout_ attributes are not kept. The caller must supply layout
    // params.
    return (ItemZjlxOneBinding)inflateInternal(inflater, R.layout.item_zjlx_one, null, false, bindingComponent);
  }
}
