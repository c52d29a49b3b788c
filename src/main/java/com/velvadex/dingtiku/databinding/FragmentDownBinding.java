/*
 * Gives typed access to four views of the fragment_down layout: a list view, a relative layout and
 * two text views. Instances come from inflating that layout or from wrapping an existing view tree
 * from it. Inflate overloads converge on inflateInternal with R.layout.fragment_down and bind
 * overloads on the base bind with the same id. The concrete subclass returned supplies these
 * fields, and its constructor arguments must match the order used here.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;

/**
 * Binding for fragment_down.
 */
public abstract class FragmentDownBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutDelete;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvDelete;

  /**
   * Arguments are positional: layoutDelete, listview, tvCheck, tvDelete, in that order.
   */
  public FragmentDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutDelete, ListView listview, TextView tvCheck, TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDelete = layoutDelete;
    this.listview = listview;
    this.tvCheck = tvCheck;
    this.tvDelete = tvDelete;
  }

  @NonNull
  public static FragmentDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDownBinding>inflateInternal(inflater, R.layout.fragment_down, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the returned views are not attached to any parent.
    return ViewDataBinding.<FragmentDownBinding>inflateInternal(inflater, R.layout.fragment_down, null, false, component);
  }

  public static FragmentDownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDownBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDownBinding)bind(component, view, R.layout.fragment_down);
  }
}
