/*
 * Offers typed fields for the ImageView tv_buy and the TextView tv_name of the item_essence
 * layout, plus inflate and bind factories. The non-deprecated overloads add the default component
 * from DataBindingUtil and call the deprecated ones, which carry the layout id. A change of layout
 * resource therefore touches only three calls.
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

import com.velvadex.dingtiku.R;

/** Holds the id views of R.layout.item_essence; ItemEssenceBindingImpl fills them. */
public abstract class ItemEssenceBinding extends ViewDataBinding {
  /**
   * Filled from slot 2 of the subclass's binding array; tvName comes from slot 1.
   */
  @NonNull
  public final ImageView tvBuy;

  @NonNull
  public final TextView tvName;

  /**
   * The fields are set once here and are final, so a binding keeps pointing at the views of the
   * tree it was created for.
   */
  public ItemEssenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView tvBuy, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBuy = tvBuy;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemEssenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEssenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEssenceBinding>inflateInternal(inflater, R.layout.item_essence, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEssenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEssenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root gets no parent layout parameters until it is added to a
    // container.
    return ViewDataBinding.<ItemEssenceBinding>inflateInternal(inflater, R.layout.item_essence, null, false, component);
  }

  public static ItemEssenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEssenceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEssenceBinding)bind(component, view, R.layout.item_essence);
  }
}
