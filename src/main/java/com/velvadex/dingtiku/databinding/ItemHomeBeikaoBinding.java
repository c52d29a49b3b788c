/*
 * Gives typed access to four views of the item_home_beikao layout: a rounded image, a TagTextView
 * and two TextViews. It also offers static entry points that inflate that layout or attach to a
 * view already built from it. Every entry point ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_home_beikao. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the ones that take it. The view fields are final and
 * set only in the constructor, so a binding keeps pointing at the views it was built from.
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
import com.velvadex.dingtiku.wight.TagTextView;

/** Holds the id views of R.layout.item_home_beikao; ItemHomeBeikaoBindingImpl fills them. */
public abstract class ItemHomeBeikaoBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final TagTextView tvContent;

  @NonNull
  public final TextView tvLiuyan;

  @NonNull
  public final TextView tvTime;

  /**
   * The views arrive in alphabetical order of field name rather than layout order.
   * _localFieldCount is the number of observed fields a subclass tracks, and
   * ItemHomeBeikaoBindingImpl passes 0.
   */
  public ItemHomeBeikaoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivImage, TagTextView tvContent, TextView tvLiuyan, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvContent = tvContent;
    this.tvLiuyan = tvLiuyan;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemHomeBeikaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself. With true, the view is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeBeikaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeBeikaoBinding>inflateInternal(inflater, R.layout.item_home_beikao, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeBeikaoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so this matches passing null and false to the component overload below,
    // and the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeBeikaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeBeikaoBinding>inflateInternal(inflater, R.layout.item_home_beikao, null, false, component);
  }

  public static ItemHomeBeikaoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeBeikaoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_home_beikao, whose lookup yields this
    // type.
    return (ItemHomeBeikaoBinding)bind(component, view, R.layout.item_home_beikao);
  }
}
