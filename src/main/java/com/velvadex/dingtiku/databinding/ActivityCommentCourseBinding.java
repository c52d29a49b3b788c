/*
 * Wraps an inflated activity_comment_course view tree and exposes five views as fields: a text
 * input, a StarBar, and back, save and tip text views. Every inflate overload reaches
 * inflateInternal with R.layout.activity_comment_course. The shorter overloads substitute
 * DataBindingUtil's default component, and the single-argument form also uses a null parent
 * without attaching. bind recovers the binding from an existing view of this layout and casts it
 * to this type.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.wight.StarBar;

/**
 * Binding for activity_comment_course.
 */
public abstract class ActivityCommentCourseBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final StarBar starBar;

  @NonNull
  public final TextView tvMBack;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTip;

  /**
   * Parameters follow alphabetical field order (etContent, starBar, tvMBack, tvSave, tvTip), not
   * the views' order in the layout.
   */
  public ActivityCommentCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, StarBar starBar, TextView tvMBack, TextView tvSave, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.starBar = starBar;
    this.tvMBack = tvMBack;
    this.tvSave = tvSave;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ActivityCommentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; either way the binding's root is the
    // layout's top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommentCourseBinding>inflateInternal(inflater, R.layout.activity_comment_course, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCommentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent means the root comes back detached and without parent-generated layout params.
    return ViewDataBinding.<ActivityCommentCourseBinding>inflateInternal(inflater, R.layout.activity_comment_course, null, false, component);
  }

  public static ActivityCommentCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommentCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // Any binding class other than this one makes the cast throw ClassCastException.
    return (ActivityCommentCourseBinding)bind(component, view, R.layout.activity_comment_course);
  }
}
