/*
 * Gives typed access to the item_logistics layout: two relative layouts, rlCenter and rlTimeline,
 * and the text views tvAcceptStation, tvAcceptTime, tvDot, tvNew and tvTopLine. Callers inflate
 * the layout with one of the inflate overloads or attach to an existing view with bind. Each route
 * passes R.layout.item_logistics to ViewDataBinding, which creates the concrete subclass.
 * Overloads lacking a component parameter fill in DataBindingUtil's default component.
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

public abstract class ItemLogisticsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final RelativeLayout rlTimeline;

  @NonNull
  public final TextView tvAcceptStation;

  @NonNull
  public final TextView tvAcceptTime;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvTopLine;

  /**
   * _localFieldCount goes to the parent unchanged. The concrete subclass passes 0, which matches
   * its onFieldChange that never reports a change.
   */
  public ItemLogisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlCenter, RelativeLayout rlTimeline, TextView tvAcceptStation,
      TextView tvAcceptTime, TextView tvDot, TextView tvNew, TextView tvTopLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlCenter = rlCenter;
    this.rlTimeline = rlTimeline;
    this.tvAcceptStation = tvAcceptStation;
    this.tvAcceptTime = tvAcceptTime;
    this.tvDot = tvDot;
    this.tvNew = tvNew;
    this.tvTopLine = tvTopLine;
  }

  @NonNull
  public static ItemLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLogisticsBinding>inflateInternal(inflater, R.layout.item_logistics, null, false, component);
  }

  @NonNull
  public static ItemLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLogisticsBinding>inflateInternal(inflater, R.layout.item_logistics, root, attachToRoot, component);
  }

  public static ItemLogisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLogisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from item_logistics, since that layout id is what
    // ViewDataBinding.bind receives.
    return (ItemLogisticsBinding)bind(component, view, R.layout.item_logistics);
  }
}
