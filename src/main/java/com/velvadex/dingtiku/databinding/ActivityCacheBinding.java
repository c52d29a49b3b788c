/*
 * Wraps an inflated activity_cache view tree and exposes its segment control and view pager as
 * final fields. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_cache. The shorter overloads fill in the missing arguments: DataBindingUtil's
 * default component, and for the single-argument form a null parent with attachToRoot false. bind
 * works the other way round: it takes a view that is already inflated and returns the binding cast
 * to this type.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.wight.SegmentControlView;

/**
 * Binding for activity_cache.
 */
public abstract class ActivityCacheBinding extends ViewDataBinding {
  @NonNull
  public final SegmentControlView segment;

  @NonNull
  public final ViewPager vp;

  /**
   * A subclass passes in the views it found, in this parameter order; _localFieldCount sets how
   * many observable fields the base class watches.
   */
  public ActivityCacheBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SegmentControlView segment, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.segment = segment;
    this.vp = vp;
  }

  @NonNull
  public static ActivityCacheBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing the default component here, rather than null, keeps this call equivalent to the
    // two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCacheBinding>inflateInternal(inflater, R.layout.activity_cache, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and the caller must
    // add it to a window or container itself.
    return ViewDataBinding.<ActivityCacheBinding>inflateInternal(inflater, R.layout.activity_cache, null, false, component);
  }

  public static ActivityCacheBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCacheBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_cache; a binding of another layout's class
    // fails here with ClassCastException.
    return (ActivityCacheBinding)bind(component, view, R.layout.activity_cache);
  }
}
