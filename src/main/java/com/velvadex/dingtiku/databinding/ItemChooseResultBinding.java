/*
 * Typed holder for the item_choose_result layout, exposing its LinearLayout root and one text
 * view, together with static factories that inflate or bind that layout. Overloads without a
 * component fetch DataBindingUtil's default component and forward it. As a result, every factory
 * reaches ViewDataBinding with the item_choose_result layout id. bind converts a view already
 * inflated from that layout. Both fields are final and set once in the constructor.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;

public abstract class ItemChooseResultBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvCat;

  /**
   * Views arrive in field order, root then tvCat, which a subclass must follow when passing its
   * slots.
   */
  public ItemChooseResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, TextView tvCat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.tvCat = tvCat;
  }

  @NonNull
  public static ItemChooseResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and parentless, so the caller adds the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChooseResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_choose_result, null, false, component);
  }

  @NonNull
  public static ItemChooseResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout params; with true the inflated root
    // is also attached to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChooseResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path converges here or on the two-argument variant, with the same layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_choose_result, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChooseResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChooseResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from item_choose_result.
    return (ItemChooseResultBinding)bind(component, view, R.layout.item_choose_result);
  }
}
