/*
 * Declares, as final fields, the five views of R.layout.item_recommend_course that carry ids: one
 * RoundedImageView and four TextViews. Static factories create it, either by inflating that layout
 * or by binding a view already inflated from it. Each overload without a component argument
 * forwards to its deprecated twin, passing DataBindingUtil.getDefaultComponent(). The twins hand
 * the layout id to ViewDataBinding, which supplies the concrete instance.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velvadex.dingtiku.R;

/** Holds the id views of R.layout.item_recommend_course; ItemRecommendCourseBindingImpl fills them. */
public abstract class ItemRecommendCourseBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView roundImg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPersonNumber;

  @NonNull
  public final TextView tvPrice;

  /**
   * Views are assigned in parameter order, so callers must pass them exactly as listed (roundImg
   * first, tvPrice last), whatever their slots in the layout. _localFieldCount goes straight to
   * ViewDataBinding.
   */
  public ItemRecommendCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView roundImg, TextView tvName, TextView tvOldPrice, TextView tvPersonNumber,
      TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roundImg = roundImg;
    this.tvName = tvName;
    this.tvOldPrice = tvOldPrice;
    this.tvPersonNumber = tvPersonNumber;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static ItemRecommendCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null, in which case the inflated root gets no layout params from a parent.
    // attachToRoot only has effect when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding ViewDataBinding creates for it
    // with the given component.
    return ViewDataBinding.<ItemRecommendCourseBinding>inflateInternal(inflater, R.layout.item_recommend_course, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, which yields a detached root view the caller must
    // add somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the XML root's layout params are not applied.
    return ViewDataBinding.<ItemRecommendCourseBinding>inflateInternal(inflater, R.layout.item_recommend_course, null, false, component);
  }

  public static ItemRecommendCourseBinding bind(@NonNull View view) {
    // getDefaultComponent returns whatever component was registered app-wide, or null if none was.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view inflated from R.layout.item_recommend_course. The result is cast to this
    // abstract type.
    return (ItemRecommendCourseBinding)bind(component, view, R.layout.item_recommend_course);
  }
}
