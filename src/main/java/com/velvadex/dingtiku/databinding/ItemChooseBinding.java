/*
 * Typed holder for the views of the item_choose layout, a RelativeLayout root with two text views,
 * plus static factories that inflate or bind that layout. The overloads without a component fetch
 * DataBindingUtil's default component and forward it. As a result, every factory ends in
 * ViewDataBinding with the item_choose layout id. bind turns a view that was already inflated from
 * item_choose into this type. The three view fields are final and set once by the constructor.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;

public abstract class ItemChooseBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvCat;

  /**
   * Parameters follow the alphabetical field order root, tvBody, tvCat, which a subclass must
   * match when passing its views.
   */
  public ItemChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root, TextView tvBody, TextView tvCat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.tvBody = tvBody;
    this.tvCat = tvCat;
  }

  @NonNull
  public static ItemChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root still has to be added to
    // a container by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_choose, null, false, component);
  }

  @NonNull
  public static ItemChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout params; with true the new root is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here or in the two-argument variant, always with the item_choose
    // layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_choose, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_choose.
    return (ItemChooseBinding)bind(component, view, R.layout.item_choose);
  }
}
