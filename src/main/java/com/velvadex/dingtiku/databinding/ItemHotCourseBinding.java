/*
 * Gives typed access to the item_hot_course layout, a linear layout background holding a rounded
 * image. Instances come from the inflate overloads, which build a new view tree, or from bind,
 * which wraps a view that already exists. Every path hands R.layout.item_hot_course to
 * ViewDataBinding, which creates the concrete subclass. Overloads without a component argument
 * substitute DataBindingUtil's default component.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemHotCourseBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final LinearLayout layoutBg;

  public ItemHotCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivImage, LinearLayout layoutBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.layoutBg = layoutBg;
  }

  @NonNull
  public static ItemHotCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ItemHotCourseBinding>inflateInternal(inflater, R.layout.item_hot_course, null, false, component);
  }

  @NonNull
  public static ItemHotCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHotCourseBinding>inflateInternal(inflater, R.layout.item_hot_course, root, attachToRoot, component);
  }

  public static ItemHotCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so the view is expected to come
    // from item_hot_course.
    return (ItemHotCourseBinding)bind(component, view, R.layout.item_hot_course);
  }
}
