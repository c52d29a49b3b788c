/*
 * Holds typed references to seven views of the activity_logistics_query layout. Its static methods
 * either inflate that layout or attach to a view that is already inflated. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.activity_logistics_query. Both bind
 * overloads end in ViewDataBinding.bind with the same id. The object returned is the subclass
 * instance that the data binding library maps to that layout id.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.dingtiku.R;

/**
 * Binding for activity_logistics_query.
 */
public abstract class ActivityLogisticsQueryBinding extends ViewDataBinding {
  /**
   * Fields are final and set once in the constructor, so callers read them directly instead of
   * calling findViewById.
   */
  @NonNull
  public final Button btnQuery;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvTraces;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvExpressCode;

  @NonNull
  public final TextView tvOrderNumber;

  /**
   * Receives views already resolved by a subclass and stores them. _localFieldCount tells the base
   * class how many observable fields to track; the implementation for this layout passes 0.
   */
  public ActivityLogisticsQueryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnQuery, LinearLayout llDetail, RecyclerView rvList, RecyclerView rvTraces,
      TextView tvDisclaimer, TextView tvExpressCode, TextView tvOrderNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnQuery = btnQuery;
    this.llDetail = llDetail;
    this.rvList = rvList;
    this.rvTraces = rvTraces;
    this.tvDisclaimer = tvDisclaimer;
    this.tvExpressCode = tvExpressCode;
    this.tvOrderNumber = tvOrderNumber;
  }

  /**
   * Uses the default binding component and, through the two-argument overload, inflates with no
   * parent and without attaching.
   */
  @NonNull
  public static ActivityLogisticsQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static ActivityLogisticsQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogisticsQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLogisticsQueryBinding>inflateInternal(inflater, R.layout.activity_logistics_query, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLogisticsQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLogisticsQueryBinding>inflateInternal(inflater, R.layout.activity_logistics_query, null, false, component);
  }

  /**
   * Expects a view inflated from activity_logistics_query and uses the default component.
   */
  public static ActivityLogisticsQueryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogisticsQueryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLogisticsQueryBinding)bind(component, view, R.layout.activity_logistics_query);
  }
}
