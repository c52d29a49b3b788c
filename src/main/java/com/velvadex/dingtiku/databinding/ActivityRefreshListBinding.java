/*
 * Abstract binding for the pull-to-refresh list layout, exposing the TwinklingRefreshLayout and
 * its TouchListView as final fields. Every static factory resolves to ViewDataBinding.bind or
 * inflateInternal with R.layout.activity_refresh_list. The overloads without a component pass
 * DataBindingUtil's default one. Each result is cast to this type, so the view or layout must
 * match it.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.wight.TouchListView;

public abstract class ActivityRefreshListBinding extends ViewDataBinding {
  @NonNull
  public final TouchListView lvList;

  @NonNull
  public final TwinklingRefreshLayout refresh;

  /**
   * The subclass passes the refresh layout it found as the root and the list from its bindings
   * array. The count goes to the base class for listener storage.
   */
  public ActivityRefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TouchListView lvList, TwinklingRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvList = lvList;
    this.refresh = refresh;
  }

  public static ActivityRefreshListBinding bind(@NonNull View view) {
    // Defaults the component, then delegates to the deprecated bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRefreshListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an inflated view. The cast assumes it came from activity_refresh_list.
    return (ActivityRefreshListBinding)bind(component, view, R.layout.activity_refresh_list);
  }

  @Deprecated
  @NonNull
  public static ActivityRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root before the binding is returned.
    return (ActivityRefreshListBinding)inflateInternal(inflater, R.layout.activity_refresh_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, through the overload that passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityRefreshListBinding)inflateInternal(inflater, R.layout.activity_refresh_list, null, false, component);
  }
}
