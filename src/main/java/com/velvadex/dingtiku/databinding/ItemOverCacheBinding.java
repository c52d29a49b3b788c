/*
 * Gives typed access to the rounded image view and two text views of the item_over_cache layout,
 * plus static inflate and bind entry points. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_over_cache. Each bind overload ends in
 * ViewDataBinding.bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The fields are final, so a binding stays tied to the
 * views found when it was built.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.velvadex.dingtiku.R;

/** Holds the id views of R.layout.item_over_cache; ItemOverCacheBindingImpl fills them. */
public abstract class ItemOverCacheBinding extends ViewDataBinding {
  /**
   * Typed as RoundedImageView, so the subclass cast requires that class on the iv_image view.
   */
  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow field order (image, content, title), which differs from the slot order in
   * the subclass.
   */
  public ItemOverCacheBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivImage, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  /**
   * attachToRoot chooses between adding the view to root and only applying root's layout params.
   */
  @NonNull
  public static ItemOverCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOverCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOverCacheBinding>inflateInternal(inflater, R.layout.item_over_cache, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so parent-dependent layout params on the layout's root are not
   * applied.
   */
  @NonNull
  public static ItemOverCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOverCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemOverCacheBinding>inflateInternal(inflater, R.layout.item_over_cache, null, false, component);
  }

  /**
   * Wraps a view inflated elsewhere from item_over_cache.
   */
  public static ItemOverCacheBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOverCacheBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOverCacheBinding)bind(component, view, R.layout.item_over_cache);
  }
}
