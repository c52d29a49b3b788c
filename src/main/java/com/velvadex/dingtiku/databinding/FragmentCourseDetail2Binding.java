/*
 * Gives typed access to the two views of the fragment_course_detail2 layout, a FrameLayout and a
 * SegmentControlView. It creates instances by inflating that layout or by binding a view already
 * inflated from it. Each non-deprecated overload adds the default binding component and forwards
 * to a deprecated one, which passes the fixed layout id to ViewDataBinding. The runtime builds the
 * concrete subclass for that id, so the downcasts hold, and that subclass supplies both views
 * through the constructor.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.wight.SegmentControlView;

public abstract class FragmentCourseDetail2Binding extends ViewDataBinding {
  /**
   * Frame with id fl_main, assigned once in the constructor.
   */
  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final SegmentControlView segment;

  /**
   * Views arrive already cast by the subclass, in parameter order; _localFieldCount is the number
   * of observed fields and goes straight to ViewDataBinding.
   */
  public FragmentCourseDetail2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flMain, SegmentControlView segment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMain = flMain;
    this.segment = segment;
  }

  public static FragmentCourseDetail2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned root view stays
   * detached.
   */
  @NonNull
  public static FragmentCourseDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseDetail2Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCourseDetail2Binding)bind(component, view, R.layout.fragment_course_detail2);
  }

  @Deprecated
  @NonNull
  public static FragmentCourseDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentCourseDetail2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_course_detail2, root, attachToRoot, component);
  }

  /**
   * Builds the tree with no parent, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentCourseDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCourseDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentCourseDetail2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_course_detail2, null, false, component);
  }
}
