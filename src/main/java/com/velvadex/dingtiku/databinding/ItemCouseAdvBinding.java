/*
 * Exposes the RoundedImageView of R.layout.item_couse_adv as a final field and provides static
 * factories that inflate the layout or wrap an existing view from it. Overloads without a
 * component supply DataBindingUtil's default component and defer to the component-taking versions,
 * which call ViewDataBinding with this layout id.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velvadex.dingtiku.R;

/** Holds the id views of R.layout.item_couse_adv; ItemCouseAdvBindingImpl fills them. */
public abstract class ItemCouseAdvBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivImage;

  /**
   * Receives the image view found by the subclass; being final, the field keeps that view for the
   * binding's lifetime.
   */
  public ItemCouseAdvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  /**
   * Give the intended parent and attachToRoot false to keep its layout params without adding the
   * view to it.
   */
  @NonNull
  public static ItemCouseAdvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCouseAdvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCouseAdvBinding>inflateInternal(inflater, R.layout.item_couse_adv, root, attachToRoot, component);
  }

  /**
   * Inflates without any parent, so the root has no container layout params.
   */
  @NonNull
  public static ItemCouseAdvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCouseAdvBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCouseAdvBinding>inflateInternal(inflater, R.layout.item_couse_adv, null, false, component);
  }

  /**
   * For a view already inflated from item_couse_adv; returns the binding recorded on it if one
   * exists.
   */
  public static ItemCouseAdvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCouseAdvBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCouseAdvBinding)bind(component, view, R.layout.item_couse_adv);
  }
}
