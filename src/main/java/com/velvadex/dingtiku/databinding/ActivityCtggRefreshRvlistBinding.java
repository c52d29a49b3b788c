/*
 * Holds typed references to the seven id-bearing views of the activity_ctgg_refresh_rvlist layout:
 * three LinearLayout sections, two TextViews, a TwinklingRefreshLayout and a RecyclerView. Callers
 * never construct it directly; the static inflate and bind methods all pass this layout's resource
 * id to ViewDataBinding, which returns the concrete subclass. That subclass sets every final view
 * field exactly once in the constructor, so the references stay fixed for the binding's lifetime.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.dingtiku.R;

public abstract class ActivityCtggRefreshRvlistBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutDjj;

  @NonNull
  public final LinearLayout layoutSolev;

  @NonNull
  public final LinearLayout layoutYxm;

  @NonNull
  public final TwinklingRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvDjjCount;

  @NonNull
  public final TextView tvYxmshuliang;

  /**
   * Views arrive in alphabetical field order, not in layout order, and each one is stored in the
   * final field of the same name, so a subclass must pass them in exactly this sequence.
   * _localFieldCount goes straight to ViewDataBinding as the number of observable slots to track.
   */
  public ActivityCtggRefreshRvlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutDjj, LinearLayout layoutSolev, LinearLayout layoutYxm,
      TwinklingRefreshLayout refresh, RecyclerView rvList, TextView tvDjjCount,
      TextView tvYxmshuliang) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDjj = layoutDjj;
    this.layoutSolev = layoutSolev;
    this.layoutYxm = layoutYxm;
    this.refresh = refresh;
    this.rvList = rvList;
    this.tvDjjCount = tvDjjCount;
    this.tvYxmshuliang = tvYxmshuliang;
  }

  /**
   * Uses the default component from DataBindingUtil, which may be null. When attachToRoot is true
   * the inflated layout is added to root.
   */
  @NonNull
  public static ActivityCtggRefreshRvlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and leaves the view unattached, so the root element's layout params
   * are not resolved against any container.
   */
  @NonNull
  public static ActivityCtggRefreshRvlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the two-argument form below. inflateInternal inflates
   * the layout and returns the binding created for it.
   */
  @Deprecated
  @NonNull
  public static ActivityCtggRefreshRvlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCtggRefreshRvlistBinding>inflateInternal(inflater, R.layout.activity_ctgg_refresh_rvlist, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCtggRefreshRvlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCtggRefreshRvlistBinding>inflateInternal(inflater, R.layout.activity_ctgg_refresh_rvlist, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_ctgg_refresh_rvlist layout. Binding uses the
   * default component.
   */
  public static ActivityCtggRefreshRvlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCtggRefreshRvlistBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCtggRefreshRvlistBinding)bind(component, view, R.layout.activity_ctgg_refresh_rvlist);
  }
}
