/*
 * Gives typed access to the item_logistics_code layout: an image, a linear layout llDetail, a
 * RecyclerView rvTraces and the text views tvLogisticsInfo and tvOrderNumber. Instances come from
 * the inflate overloads, which create the view tree, or from bind, which wraps a view that was
 * already inflated. All of them pass R.layout.item_logistics_code to ViewDataBinding to build the
 * concrete binding. Overloads without a component use DataBindingUtil's default component.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.dingtiku.R;

public abstract class ItemLogisticsCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final RecyclerView rvTraces;

  @NonNull
  public final TextView tvLogisticsInfo;

  @NonNull
  public final TextView tvOrderNumber;

  /**
   * Stores the view references exactly as passed; which found view fills each parameter is set by
   * the subclass.
   */
  public ItemLogisticsCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg, LinearLayout llDetail, RecyclerView rvTraces, TextView tvLogisticsInfo,
      TextView tvOrderNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.llDetail = llDetail;
    this.rvTraces = rvTraces;
    this.tvLogisticsInfo = tvLogisticsInfo;
    this.tvOrderNumber = tvOrderNumber;
  }

  @NonNull
  public static ItemLogisticsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLogisticsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the root is returned detached and without layout
    // params taken from a parent.
    return ViewDataBinding.<ItemLogisticsCodeBinding>inflateInternal(inflater, R.layout.item_logistics_code, null, false, component);
  }

  @NonNull
  public static ItemLogisticsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLogisticsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLogisticsCodeBinding>inflateInternal(inflater, R.layout.item_logistics_code, root, attachToRoot, component);
  }

  public static ItemLogisticsCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLogisticsCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for item_logistics_code, so the view must come
    // from that layout.
    return (ItemLogisticsCodeBinding)bind(component, view, R.layout.item_logistics_code);
  }
}
