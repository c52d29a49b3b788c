/*
 * Gives typed access to the six views of the item_home_course layout: a rounded image, a shadow
 * container and the text views tvName, tvOldPrice, tvPersonNumber and tvPrice. Callers get an
 * instance in one of two ways. The inflate overloads build a new view tree, and bind wraps a view
 * that was already inflated. Both paths end in ViewDataBinding with R.layout.item_home_course,
 * which creates the concrete subclass. Overloads without a component argument pass
 * DataBindingUtil's default component.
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

import com.lihang.ShadowLayout;
import com.velvadex.dingtiku.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemHomeCourseBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView roundImg;

  @NonNull
  public final ShadowLayout shadownLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPersonNumber;

  @NonNull
  public final TextView tvPrice;

  /**
   * Only stores the view references handed in; the concrete subclass decides which found view goes
   * into which parameter.
   */
  public ItemHomeCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView roundImg, ShadowLayout shadownLayout, TextView tvName, TextView tvOldPrice,
      TextView tvPersonNumber, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roundImg = roundImg;
    this.shadownLayout = shadownLayout;
    this.tvName = tvName;
    this.tvOldPrice = tvOldPrice;
    this.tvPersonNumber = tvPersonNumber;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static ItemHomeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached to any container and gets no
    // layout params from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeCourseBinding>inflateInternal(inflater, R.layout.item_home_course, null, false, component);
  }

  @NonNull
  public static ItemHomeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeCourseBinding>inflateInternal(inflater, R.layout.item_home_course, root, attachToRoot, component);
  }

  public static ItemHomeCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeCourseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeCourseBinding)bind(component, view, R.layout.item_home_course);
  }
}
