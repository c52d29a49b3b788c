/*
 * Gives typed access to seven views of the fragment_course_service_detail layout: two ImageViews,
 * two LinearLayouts, a RecyclerView and two TextViews. Instances come from inflating that layout
 * or binding a view already built from it. The non-deprecated overloads add the default binding
 * component and forward to deprecated ones, which pass the fixed layout id to ViewDataBinding and
 * cast the result. The concrete subclass that the runtime chooses for that layout id supplies all
 * seven views through the constructor.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.dingtiku.R;

public abstract class FragmentCourseServiceDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGiveMore;

  @NonNull
  public final ImageView ivServiceMore;

  @NonNull
  public final LinearLayout layoutGiveMore;

  @NonNull
  public final LinearLayout layoutServiceMore;

  @NonNull
  public final RecyclerView rvGiftName;

  @NonNull
  public final TextView tvServerName;

  @NonNull
  public final TextView tvSubName;

  /**
   * Views are taken positionally in field order, which is alphabetical by field name. A subclass
   * passing them out of order fails to compile only where the types differ; swapping the two
   * TextViews, the two ImageViews or the two LinearLayouts would go unnoticed by the compiler.
   */
  public FragmentCourseServiceDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivGiveMore, ImageView ivServiceMore,
      LinearLayout layoutGiveMore, LinearLayout layoutServiceMore, RecyclerView rvGiftName,
      TextView tvServerName, TextView tvSubName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGiveMore = ivGiveMore;
    this.ivServiceMore = ivServiceMore;
    this.layoutGiveMore = layoutGiveMore;
    this.layoutServiceMore = layoutServiceMore;
    this.rvGiftName = rvGiftName;
    this.tvServerName = tvServerName;
    this.tvSubName = tvSubName;
  }

  /**
   * The view must already be inflated from fragment_course_service_detail.
   */
  public static FragmentCourseServiceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCourseServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and becomes the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseServiceDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCourseServiceDetailBinding)bind(component, view, R.layout.fragment_course_service_detail);
  }

  @Deprecated
  @NonNull
  public static FragmentCourseServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentCourseServiceDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_course_service_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCourseServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent; the caller must attach getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCourseServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attachToRoot match the one-argument overload, so both give a
    // detached tree.
    return (FragmentCourseServiceDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_course_service_detail, null, false, component);
  }
}
