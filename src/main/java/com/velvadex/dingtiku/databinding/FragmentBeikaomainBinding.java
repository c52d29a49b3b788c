/*
 * Exposes four views of fragment_beikaomain: a title TextView, a LinearLayout on the right, a
 * SlidingTabLayout from the flyco library and a ViewPager. The binding is built by inflating that
 * layout or by binding a view already inflated from it. Both non-deprecated inflate forms and
 * bind(View) only add DataBindingUtil's default component before calling the deprecated forms,
 * which reach ViewDataBinding with R.layout.fragment_beikaomain.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import com.velvadex.dingtiku.R;

/**
 * Binding for fragment_beikaomain.
 */
public abstract class FragmentBeikaomainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutRight;

  /**
   * No link between this tab strip and vp is made here.
   */
  @NonNull
  public final SlidingTabLayout tab;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vp;

  /**
   * Parameters come in field-name order, not slot order: FragmentBeikaomainBindingImpl passes slot
   * 2, then slots 3, 1 and 4.
   */
  public FragmentBeikaomainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutRight, SlidingTabLayout tab, TextView tvTitle, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRight = layoutRight;
    this.tab = tab;
    this.tvTitle = tvTitle;
    this.vp = vp;
  }

  @NonNull
  public static FragmentBeikaomainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBeikaomainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBeikaomainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBeikaomainBinding>inflateInternal(inflater, R.layout.fragment_beikaomain, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBeikaomainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root is returned unattached.
    return ViewDataBinding.<FragmentBeikaomainBinding>inflateInternal(inflater, R.layout.fragment_beikaomain, null, false, component);
  }

  public static FragmentBeikaomainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBeikaomainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view was inflated from fragment_beikaomain.
    return (FragmentBeikaomainBinding)bind(component, view, R.layout.fragment_beikaomain);
  }
}
