/*
 * Gives typed access to the HackyViewPager viewPager in R.layout.activity_preview_photo. The
 * static inflate overloads build the layout through ViewDataBinding.inflateInternal, and bind
 * wraps a tree that already exists. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), so both forms give the same result.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.wight.HackyViewPager;

/**
 * Abstract; a subclass supplies the mapped view and the rebind handling.
 */
public abstract class ActivityPreviewPhotoBinding extends ViewDataBinding {
  @NonNull
  public final HackyViewPager viewPager;

  /**
   * Stores the pager view given by a subclass. _localFieldCount is the number of observed fields
   * that ViewDataBinding tracks.
   */
  public ActivityPreviewPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HackyViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  /**
   * With attachToRoot true the tree is added to root. With root null it stays detached.
   */
  @NonNull
  public static ActivityPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPreviewPhotoBinding>inflateInternal(inflater, R.layout.activity_preview_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and attachToRoot false, so the caller has to attach the binding's root view
   * itself.
   */
  @Deprecated
  @NonNull
  public static ActivityPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPreviewPhotoBinding>inflateInternal(inflater, R.layout.activity_preview_photo, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from activity_preview_photo.
   */
  public static ActivityPreviewPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The static helper returns the base ViewDataBinding, so the result is cast to this type.
   */
  @Deprecated
  public static ActivityPreviewPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPreviewPhotoBinding)bind(component, view, R.layout.activity_preview_photo);
  }
}
