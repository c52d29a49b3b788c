/*
 * Collects the iv_sper ImageView, rv_list RecyclerView and tv_suj_title TextView of the
 * item_essence_title layout behind typed fields, and provides static factories for the binding.
 * The overloads without a component obtain DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated overloads. Those name the layout and call ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.dingtiku.R;

/** Holds the id views of R.layout.item_essence_title; ItemEssenceTitleBindingImpl fills them. */
public abstract class ItemEssenceTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSper;

  /**
   * This class sets neither an adapter nor a layout manager on the list, so the caller must supply
   * them.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvSujTitle;

  /**
   * Parameters follow field order, and ItemEssenceTitleBindingImpl passes slots 1, 3 and 2 so each
   * view lands in the right field.
   */
  public ItemEssenceTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSper, RecyclerView rvList, TextView tvSujTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSper = ivSper;
    this.rvList = rvList;
    this.tvSujTitle = tvSujTitle;
  }

  @NonNull
  public static ItemEssenceTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEssenceTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil, so the returned object is the binding
    // DataBindingUtil maps to this layout id.
    return ViewDataBinding.<ItemEssenceTitleBinding>inflateInternal(inflater, R.layout.item_essence_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEssenceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEssenceTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemEssenceTitleBinding>inflateInternal(inflater, R.layout.item_essence_title, null, false, component);
  }

  public static ItemEssenceTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEssenceTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEssenceTitleBinding)bind(component, view, R.layout.item_essence_title);
  }
}
