/*
 * Holds the LoadingLayout from fragment_base and builds the binding either from a fresh inflation
 * of that layout or from a view already inflated from it. Each call path ends in ViewDataBinding
 * with R.layout.fragment_base, and the overloads without a component fill in DataBindingUtil's
 * default one.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;
import com.velvadex.mymodule.view.loadinglayout.LoadingLayout;

/**
 * Binding for fragment_base, the frame of every BaseFragment: the LoadingLayout that holds the
 * fragment's own layout.
 */
public abstract class FragmentBaseBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout baseLoadingLayout;

  /**
   * Called by FragmentBaseBindingImpl, which passes the view it mapped to slot 1.
   */
  public FragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingLayout baseLoadingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseLoadingLayout = baseLoadingLayout;
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the caller must add the
    // returned view itself; with true, the view is added to root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseBinding>inflateInternal(inflater, R.layout.fragment_base, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseBinding>inflateInternal(inflater, R.layout.fragment_base, null, false, component);
  }

  public static FragmentBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast presumes the view was inflated from fragment_base, since the binding is looked up
    // by that layout id.
    return (FragmentBaseBinding)bind(component, view, R.layout.fragment_base);
  }
}
