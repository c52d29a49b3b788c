/*
 * Gives typed handles to the NestedScrollView and the RecyclerView of fragment_study_catalogue,
 * plus static factories. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_study_catalogue, and every bind overload ends in ViewDataBinding.bind.
 * DataBindingUtil.getDefaultComponent() is filled in where no component is given. The concrete
 * subclass finds both views and passes them to the constructor, after which the fields never
 * change.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.dingtiku.R;

/**
 * Binding for fragment_study_catalogue.
 */
public abstract class FragmentStudyCatalogueBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView newSv;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Takes newSv before rvList, in alphabetical order; the subclass must follow this order when
   * passing its slots.
   */
  public FragmentStudyCatalogueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView newSv, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newSv = newSv;
    this.rvList = rvList;
  }

  @NonNull
  public static FragmentStudyCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds with no parent and without attaching, via the overload that takes a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStudyCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudyCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStudyCatalogueBinding>inflateInternal(inflater, R.layout.fragment_study_catalogue, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentStudyCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStudyCatalogueBinding>inflateInternal(inflater, R.layout.fragment_study_catalogue, null, false, component);
  }

  /**
   * Wraps an already inflated fragment_study_catalogue view instead of inflating a new one.
   */
  public static FragmentStudyCatalogueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStudyCatalogueBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the component first, matching the parameter order of the static ViewDataBinding.bind.
    return (FragmentStudyCatalogueBinding)bind(component, view, R.layout.fragment_study_catalogue);
  }
}
