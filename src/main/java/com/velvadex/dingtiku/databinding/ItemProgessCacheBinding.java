/*
 * Gives typed access to the rounded image view and title text of the item_progess_cache layout,
 * plus static inflate and bind entry points. The inflate overloads go to
 * ViewDataBinding.inflateInternal with R.layout.item_progess_cache, and the bind overloads go to
 * ViewDataBinding.bind. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). Both fields are final and set only by the constructor.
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

/** Holds the id views of R.layout.item_progess_cache; ItemProgessCacheBindingImpl fills them. */
public abstract class ItemProgessCacheBinding extends ViewDataBinding {
  /**
   * Declared as RoundedImageView, so the view with id iv_image must be of that class for the
   * subclass cast to succeed.
   */
  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final TextView tvTitle;

  /**
   * The image comes first and the title second, matching slots 1 and 2 in the subclass.
   */
  public ItemProgessCacheBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivImage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the view is not added to it.
   */
  @NonNull
  public static ItemProgessCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProgessCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProgessCacheBinding>inflateInternal(inflater, R.layout.item_progess_cache, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so parent-dependent layout params on the layout's root are not
   * applied.
   */
  @NonNull
  public static ItemProgessCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProgessCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemProgessCacheBinding>inflateInternal(inflater, R.layout.item_progess_cache, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_progess_cache.
   */
  public static ItemProgessCacheBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProgessCacheBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProgessCacheBinding)bind(component, view, R.layout.item_progess_cache);
  }
}
