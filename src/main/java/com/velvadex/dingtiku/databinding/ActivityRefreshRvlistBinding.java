/*
 * Abstract binding for the pull-to-refresh RecyclerView layout, holding the TwinklingRefreshLayout
 * and its RecyclerView as final fields. Every static bind and inflate overload passes
 * R.layout.activity_refresh_rvlist to ViewDataBinding.bind or inflateInternal. The overloads
 * without a component use DataBindingUtil's default one, and each result is cast to this type.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.dingtiku.R;

public abstract class ActivityRefreshRvlistBinding extends ViewDataBinding {
  @NonNull
  public final TwinklingRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvList;

  /**
   * The views arrive already cast by the subclass. _localFieldCount is forwarded so the base class
   * can size its listener storage.
   */
  public ActivityRefreshRvlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TwinklingRefreshLayout refresh, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.rvList = rvList;
  }

  public static ActivityRefreshRvlistBinding bind(@NonNull View view) {
    // Uses the default component, then delegates to the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRefreshRvlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRefreshRvlistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_refresh_rvlist.
    return (ActivityRefreshRvlistBinding)bind(component, view, R.layout.activity_refresh_rvlist);
  }

  @Deprecated
  @NonNull
  public static ActivityRefreshRvlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding is returned whether or not the view was attached to root.
    return (ActivityRefreshRvlistBinding)inflateInternal(inflater, R.layout.activity_refresh_rvlist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRefreshRvlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's layout params come from the layout file only.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRefreshRvlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityRefreshRvlistBinding)inflateInternal(inflater, R.layout.activity_refresh_rvlist, null, false, component);
  }
}
