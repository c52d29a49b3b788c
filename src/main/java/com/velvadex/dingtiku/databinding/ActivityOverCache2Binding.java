/*
 * Gives typed access to the views of R.layout.activity_over_cache2: a toolbar with tvBack2, a
 * SegmentControlView and a right-hand menu text, plus the FrameLayout flMain below them. Static
 * inflate overloads build the layout through ViewDataBinding.inflateInternal, and bind wraps a
 * tree that already exists. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). ActivityOverCache2BindingImpl supplies the views by
 * position through the constructor.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.wight.IconTextView;
import com.velvadex.dingtiku.wight.SegmentControlView;

/**
 * Abstract; the rebind state and its handling are in ActivityOverCache2BindingImpl.
 */
public abstract class ActivityOverCache2Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final SegmentControlView segment;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final IconTextView tvBack2;

  @NonNull
  public final TextView tvRightMenu;

  /**
   * Stores the views in the order given. A subclass must keep this order, because the parameters
   * are matched by position, not by id.
   */
  public ActivityOverCache2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flMain, SegmentControlView segment, Toolbar toolBar, IconTextView tvBack2,
      TextView tvRightMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMain = flMain;
    this.segment = segment;
    this.toolBar = toolBar;
    this.tvBack2 = tvBack2;
    this.tvRightMenu = tvRightMenu;
  }

  /**
   * With attachToRoot true the tree is added to root. With root null the binding's root stays
   * detached.
   */
  @NonNull
  public static ActivityOverCache2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit type argument lets inflateInternal return this type without a cast.
   */
  @Deprecated
  @NonNull
  public static ActivityOverCache2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOverCache2Binding>inflateInternal(inflater, R.layout.activity_over_cache2, root, attachToRoot, component);
  }

  /**
   * Delegates to the component form, which always uses a null parent and attachToRoot false.
   */
  @NonNull
  public static ActivityOverCache2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOverCache2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOverCache2Binding>inflateInternal(inflater, R.layout.activity_over_cache2, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from activity_over_cache2.
   */
  public static ActivityOverCache2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Narrows the base ViewDataBinding returned by the static helper to this type.
   */
  @Deprecated
  public static ActivityOverCache2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOverCache2Binding)bind(component, view, R.layout.activity_over_cache2);
  }
}
