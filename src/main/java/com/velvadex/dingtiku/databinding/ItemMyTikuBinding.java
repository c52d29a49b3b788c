/*
 * Offers the four id views of item_my_tiku, an ImageView, a RoundedImageView and two TextViews, as
 * final fields. It also offers static inflate and bind entry points for that layout. Each entry
 * point reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_my_tiku. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). ItemMyTikuBindingImpl builds the instance and passes the
 * views it found to the constructor.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.velvadex.dingtiku.R;

/** Holds the id views of R.layout.item_my_tiku; ItemMyTikuBindingImpl fills them. */
public abstract class ItemMyTikuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivExpriessData;

  @NonNull
  public final RoundedImageView roundImg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValidity;

  /**
   * Views are received alphabetically by field name. For example, ivExpriessData comes from slot 4
   * of ItemMyTikuBindingImpl even though it is last in the layout.
   */
  public ItemMyTikuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivExpriessData, RoundedImageView roundImg, TextView tvName, TextView tvValidity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExpriessData = ivExpriessData;
    this.roundImg = roundImg;
    this.tvName = tvName;
    this.tvValidity = tvValidity;
  }

  @NonNull
  public static ItemMyTikuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the parent gives layout parameters only, and adding the view is
    // left to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyTikuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyTikuBinding>inflateInternal(inflater, R.layout.item_my_tiku, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyTikuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyTikuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated view stays detached.
    return ViewDataBinding.<ItemMyTikuBinding>inflateInternal(inflater, R.layout.item_my_tiku, null, false, component);
  }

  public static ItemMyTikuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyTikuBinding bind(@NonNull View view, @Nullable Object component) {
    // Correct only for a view inflated from item_my_tiku.
    return (ItemMyTikuBinding)bind(component, view, R.layout.item_my_tiku);
  }
}
