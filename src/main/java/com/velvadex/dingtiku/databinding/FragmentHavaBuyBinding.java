/*
 * Gives typed access to eight views of the fragment_hava_buy layout, including a SlidingTabLayout,
 * a ViewPager and a CompletedView from the app's own package. Instances come from inflating that
 * layout or from wrapping a tree already inflated from it. Inflate overloads end in
 * inflateInternal with R.layout.fragment_hava_buy and bind overloads in the base bind with the
 * same id. The fields are final and set once in the constructor, so the views they reference stay
 * fixed for the binding's life.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.wight.CompletedView;

/**
 * Binding for fragment_hava_buy.
 */
public abstract class FragmentHavaBuyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final SlidingTabLayout tab;

  @NonNull
  public final CompletedView taskCompletedView;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ViewPager viewpage;

  /**
   * Parameters are positional and sorted by field name; the subclass must pass its views in
   * exactly this order.
   */
  public FragmentHavaBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdd, SlidingTabLayout tab, CompletedView taskCompletedView,
      TextView tvCourseName, TextView tvDown, TextView tvEndTime, TextView tvName,
      ViewPager viewpage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.tab = tab;
    this.taskCompletedView = taskCompletedView;
    this.tvCourseName = tvCourseName;
    this.tvDown = tvDown;
    this.tvEndTime = tvEndTime;
    this.tvName = tvName;
    this.viewpage = viewpage;
  }

  @NonNull
  public static FragmentHavaBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHavaBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component; root only affects layout params unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHavaBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHavaBuyBinding>inflateInternal(inflater, R.layout.fragment_hava_buy, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHavaBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the tree is returned detached.
    return ViewDataBinding.<FragmentHavaBuyBinding>inflateInternal(inflater, R.layout.fragment_hava_buy, null, false, component);
  }

  public static FragmentHavaBuyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHavaBuyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view from fragment_hava_buy.
    return (FragmentHavaBuyBinding)bind(component, view, R.layout.fragment_hava_buy);
  }
}
