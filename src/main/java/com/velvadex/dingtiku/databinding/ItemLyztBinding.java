/*
 * Exposes the seven id views of item_lyzt as final fields: three ImageViews, a ProgressBar and
 * three TextViews. It also supplies static inflate and bind entry points for that layout. Each
 * entry point resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_lyzt. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent(). Callers work through this abstract type, and the layout
 * id fixed in each call decides which concrete binding they receive.
 */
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

import com.velvadex.dingtiku.R;

/** Holds the id views of R.layout.item_lyzt; ItemLyztBindingImpl fills them. */
public abstract class ItemLyztBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivSuo;

  @NonNull
  public final ProgressBar pgbPercentage;

  @NonNull
  public final TextView tvLecturer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  /**
   * Views come in alphabetical order of field name. ItemLyztBindingImpl supplies each from its own
   * slot, such as ivArrow from slot 7 and tvName from slot 1. _localFieldCount is 0 there.
   */
  public ItemLyztBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, ImageView ivNew, ImageView ivSuo, ProgressBar pgbPercentage,
      TextView tvLecturer, TextView tvName, TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivNew = ivNew;
    this.ivSuo = ivSuo;
    this.pgbPercentage = pgbPercentage;
    this.tvLecturer = tvLecturer;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @NonNull
  public static ItemLyztBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false keeps the new view out of root, using root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLyztBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return an ItemLyztBinding without a cast at
    // this call.
    return ViewDataBinding.<ItemLyztBinding>inflateInternal(inflater, R.layout.item_lyzt, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLyztBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLyztBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null parent and false, so the view is created
    // detached.
    return ViewDataBinding.<ItemLyztBinding>inflateInternal(inflater, R.layout.item_lyzt, null, false, component);
  }

  public static ItemLyztBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLyztBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view was inflated from item_lyzt.
    return (ItemLyztBinding)bind(component, view, R.layout.item_lyzt);
  }
}
