/*
 * Gives typed access to the two views of the fragment_course_teacher layout, an image view and a
 * recycler view. Instances come from inflating that layout or from wrapping a view tree already
 * inflated from it. All inflate overloads end in inflateInternal with
 * R.layout.fragment_course_teacher, and both bind overloads end in the base bind with that same
 * id, so the object returned is the concrete subclass that fills these fields.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.dingtiku.R;

/**
 * Binding for fragment_course_teacher.
 */
public abstract class FragmentCourseTeacherBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RecyclerView rvTeacher;

  /**
   * Takes the views already found by the concrete subclass; _localFieldCount goes to the base,
   * which sizes its tracking of observed values from it.
   */
  public FragmentCourseTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdd, RecyclerView rvTeacher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.rvTeacher = rvTeacher;
  }

  @NonNull
  public static FragmentCourseTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCourseTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the inflated root even when attachToRoot is
    // false.
    return ViewDataBinding.<FragmentCourseTeacherBinding>inflateInternal(inflater, R.layout.fragment_course_teacher, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCourseTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCourseTeacherBinding>inflateInternal(inflater, R.layout.fragment_course_teacher, null, false, component);
  }

  public static FragmentCourseTeacherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseTeacherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view came from fragment_course_teacher.
    return (FragmentCourseTeacherBinding)bind(component, view, R.layout.fragment_course_teacher);
  }
}
