/*
 * Gives typed access to the four id views of item_address_manage and offers static factories that
 * inflate that layout or bind a view already built from it. Inflate overloads end in
 * ViewDataBinding.inflateInternal and bind overloads in the inherited bind, both keyed by
 * R.layout.item_address_manage.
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

/** Holds the id views of R.layout.item_address_manage; ItemAddressManageBindingImpl fills them. */
public abstract class ItemAddressManageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDefalut;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters follow the field names alphabetically. tvAddress, tvDefalut and tvName are all
   * TextViews, so passing them out of order compiles but mixes up the fields.
   */
  public ItemAddressManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEdit, TextView tvAddress, TextView tvDefalut, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEdit = ivEdit;
    this.tvAddress = tvAddress;
    this.tvDefalut = tvDefalut;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemAddressManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddressManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type argument returns this type without an explicit cast; a binding of another class for
    // this id still fails with ClassCastException.
    return ViewDataBinding.<ItemAddressManageBinding>inflateInternal(inflater, R.layout.item_address_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddressManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddressManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAddressManageBinding>inflateInternal(inflater, R.layout.item_address_manage, null, false, component);
  }

  public static ItemAddressManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddressManageBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_address_manage layout for the lookup by this id to succeed.
    return (ItemAddressManageBinding)bind(component, view, R.layout.item_address_manage);
  }
}
