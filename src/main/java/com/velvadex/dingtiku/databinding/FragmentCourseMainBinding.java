/*
 * Exposes the seven views of the fragment_course_main layout, among them a SlidingTabLayout, a
 * ViewPager and a FlowTagLayout. It creates instances by inflating that layout or binding a view
 * already inflated from it. Non-deprecated factories add the default binding component and forward
 * to deprecated ones, which pass the fixed layout id to ViewDataBinding and cast the result to
 * this type. The concrete subclass fills every field through the constructor.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.wight.flowtaglayout.FlowTagLayout;

public abstract class FragmentCourseMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flModel;

  /**
   * FlowTagLayout from the app's own widget package, with id ft_layout.
   */
  @NonNull
  public final FlowTagLayout ftLayout;

  @NonNull
  public final LinearLayout layoutRight;

  /**
   * Tab strip from the flyco tablayout library.
   */
  @NonNull
  public final SlidingTabLayout tab;

  /**
   * Typed as an ImageView, so only ImageView methods apply to it.
   */
  @NonNull
  public final ImageView tvFilter;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vp;

  /**
   * Seven views are passed positionally in the same order as the fields, which is alphabetical; a
   * subclass must keep that order, and the compiler will not catch swaps between arguments of the
   * same type.
   */
  public FragmentCourseMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flModel, FlowTagLayout ftLayout, LinearLayout layoutRight, SlidingTabLayout tab,
      ImageView tvFilter, TextView tvTitle, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flModel = flModel;
    this.ftLayout = ftLayout;
    this.layoutRight = layoutRight;
    this.tab = tab;
    this.tvFilter = tvFilter;
    this.tvTitle = tvTitle;
    this.vp = vp;
  }

  public static FragmentCourseMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCourseMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCourseMainBinding)bind(component, view, R.layout.fragment_course_main);
  }

  @Deprecated
  @NonNull
  public static FragmentCourseMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentCourseMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_course_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCourseMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCourseMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentCourseMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_course_main, null, false, component);
  }
}
