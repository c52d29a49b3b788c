/*
 * Declares the ten id views of R.layout.layout_exercise_header: four LinearLayouts, a
 * MyAdvertView, four RecyclerViews and a ViewPager. It offers static inflate and bind methods for
 * that layout. The overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * their deprecated twins. Those twins give the layout id to ViewDataBinding, which returns the
 * concrete binding. Callers reach the views only through these final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.wight.MyAdvertView;

/** Holds the id views of R.layout.layout_exercise_header; LayoutExerciseHeaderBindingImpl fills them. */
public abstract class LayoutExerciseHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutBeikao;

  @NonNull
  public final LinearLayout layoutCourse;

  @NonNull
  public final LinearLayout layoutCourseRemmend;

  @NonNull
  public final LinearLayout llDot;

  @NonNull
  public final MyAdvertView madview;

  @NonNull
  public final RecyclerView rvAdvCourse;

  @NonNull
  public final RecyclerView rvBeikao;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final RecyclerView rvRemmendCourse;

  @NonNull
  public final ViewPager vpClassfiySub;

  /**
   * Ten views are assigned in parameter order, from layoutBeikao to vpClassfiySub. A caller that
   * lists them in layout-id order would put them in the wrong fields. _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  public LayoutExerciseHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutBeikao, LinearLayout layoutCourse, LinearLayout layoutCourseRemmend,
      LinearLayout llDot, MyAdvertView madview, RecyclerView rvAdvCourse, RecyclerView rvBeikao,
      RecyclerView rvCourse, RecyclerView rvRemmendCourse, ViewPager vpClassfiySub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBeikao = layoutBeikao;
    this.layoutCourse = layoutCourse;
    this.layoutCourseRemmend = layoutCourseRemmend;
    this.llDot = llDot;
    this.madview = madview;
    this.rvAdvCourse = rvAdvCourse;
    this.rvBeikao = rvBeikao;
    this.rvCourse = rvCourse;
    this.rvRemmendCourse = rvRemmendCourse;
    this.vpClassfiySub = vpClassfiySub;
  }

  @NonNull
  public static LayoutExerciseHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null. Children are attached only when attachToRoot is true and root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExerciseHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the header layout and returns the binding ViewDataBinding makes with this
    // component.
    return ViewDataBinding.<LayoutExerciseHeaderBinding>inflateInternal(inflater, R.layout.layout_exercise_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutExerciseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and attachToRoot false, so the returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExerciseHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the XML root's layout params are not applied.
    return ViewDataBinding.<LayoutExerciseHeaderBinding>inflateInternal(inflater, R.layout.layout_exercise_header, null, false, component);
  }

  public static LayoutExerciseHeaderBinding bind(@NonNull View view) {
    // Binds using the default component, which is null unless one has been registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutExerciseHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view that was inflated from R.layout.layout_exercise_header. The result is cast to
    // this type.
    return (LayoutExerciseHeaderBinding)bind(component, view, R.layout.layout_exercise_header);
  }
}
