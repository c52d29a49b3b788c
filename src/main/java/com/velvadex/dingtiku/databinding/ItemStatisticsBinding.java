/*
 * Binds the item_statistics layout and exposes four TextViews as final fields. The static
 * factories inflate R.layout.item_statistics, or bind an existing view through the ViewDataBinding
 * library. The component-free overloads supply DataBindingUtil's default component and then
 * delegate. The library call chooses the concrete subclass, which locates the four views and
 * passes them to the constructor here.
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

import com.velvadex.dingtiku.R;

public abstract class ItemStatisticsBinding extends ViewDataBinding {
  /**
   * Fields are listed in name order: tvCorrect, tvJlt, tvName, tvTotal. The constructor parameters
   * follow the same order.
   */
  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final TextView tvJlt;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTotal;

  /**
   * The parameter order follows the field order, not the order of the views in the layout.
   * Subclasses must match it when they pass found views.
   */
  public ItemStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCorrect, TextView tvJlt, TextView tvName, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCorrect = tvCorrect;
    this.tvJlt = tvJlt;
    this.tvName = tvName;
    this.tvTotal = tvTotal;
  }

  @NonNull
  public static ItemStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller owns placement of the returned
    // root.
    return ViewDataBinding.<ItemStatisticsBinding>inflateInternal(inflater, R.layout.item_statistics, null, false, component);
  }

  @NonNull
  public static ItemStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments are forwarded unchanged to the inflater through
    // inflateInternal.
    return ViewDataBinding.<ItemStatisticsBinding>inflateInternal(inflater, R.layout.item_statistics, root, attachToRoot, component);
  }

  public static ItemStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view under R.layout.item_statistics and casts it to this
    // type.
    return (ItemStatisticsBinding)bind(component, view, R.layout.item_statistics);
  }
}
