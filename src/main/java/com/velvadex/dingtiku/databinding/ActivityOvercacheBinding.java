/*
 * Gives typed access to the one id-bearing view of R.layout.activity_overcache, the RecyclerView
 * rvList. inflate builds the layout through ViewDataBinding.inflateInternal, and bind wraps a tree
 * that already exists. Overloads without a component use DataBindingUtil.getDefaultComponent().
 * ActivityOvercacheBindingImpl passes the view in through the constructor.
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

public abstract class ActivityOvercacheBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  /**
   * Stores the RecyclerView supplied by the subclass. _localFieldCount goes to ViewDataBinding;
   * ActivityOvercacheBindingImpl passes 0.
   */
  public ActivityOvercacheBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
  }

  /**
   * attachToRoot true adds the tree to root; a null root leaves it without a parent.
   */
  @NonNull
  public static ActivityOvercacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOvercacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOvercacheBinding>inflateInternal(inflater, R.layout.activity_overcache, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOvercacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityOvercacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOvercacheBinding>inflateInternal(inflater, R.layout.activity_overcache, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from activity_overcache.
   */
  public static ActivityOvercacheBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOvercacheBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOvercacheBinding)bind(component, view, R.layout.activity_overcache);
  }
}
