/*
 * Exposes the RecyclerView of fragment_cache_finish as rvList and builds the binding either by
 * inflating that layout or by binding a view already inflated from it. Every path ends in
 * ViewDataBinding with R.layout.fragment_cache_finish, and DataBindingUtil's default component is
 * supplied wherever the caller gives none.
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

import com.velvadex.dingtiku.R;

/**
 * Binding for fragment_cache_finish.
 */
public abstract class FragmentCacheFinishBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  /**
   * Called by FragmentCacheFinishBindingImpl with the view from slot 1; _localFieldCount arrives
   * as 0 from there.
   */
  public FragmentCacheFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
  }

  @NonNull
  public static FragmentCacheFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCacheFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout parameters unless attachToRoot is true, in which case the view is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCacheFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCacheFinishBinding>inflateInternal(inflater, R.layout.fragment_cache_finish, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCacheFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is returned unattached.
    return ViewDataBinding.<FragmentCacheFinishBinding>inflateInternal(inflater, R.layout.fragment_cache_finish, null, false, component);
  }

  public static FragmentCacheFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCacheFinishBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_cache_finish.
    return (FragmentCacheFinishBinding)bind(component, view, R.layout.fragment_cache_finish);
  }
}
