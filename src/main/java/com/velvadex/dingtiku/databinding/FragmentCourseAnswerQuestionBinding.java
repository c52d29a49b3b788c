/*
 * Exposes three views of fragment_course_answer_question: an ImageView ivAdd, a RecyclerView
 * rvTeacher and a TextView tvLookAll. The binding is built by inflating that layout or by binding
 * a view already inflated from it. Overloads without a component pass DataBindingUtil's default
 * one on, and the deprecated overloads hand the layout id to ViewDataBinding.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.dingtiku.R;

/**
 * Binding for fragment_course_answer_question.
 */
public abstract class FragmentCourseAnswerQuestionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RecyclerView rvTeacher;

  @NonNull
  public final TextView tvLookAll;

  /**
   * The parameter order is ivAdd, rvTeacher, tvLookAll; the subclass supplies slots 3, 1 and 2 in
   * that order.
   */
  public FragmentCourseAnswerQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAdd, RecyclerView rvTeacher, TextView tvLookAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.rvTeacher = rvTeacher;
    this.tvLookAll = tvLookAll;
  }

  @NonNull
  public static FragmentCourseAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCourseAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only lends layout parameters; with true the inflated view
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCourseAnswerQuestionBinding>inflateInternal(inflater, R.layout.fragment_course_answer_question, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCourseAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is returned unattached.
    return ViewDataBinding.<FragmentCourseAnswerQuestionBinding>inflateInternal(inflater, R.layout.fragment_course_answer_question, null, false, component);
  }

  public static FragmentCourseAnswerQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseAnswerQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from fragment_course_answer_question.
    return (FragmentCourseAnswerQuestionBinding)bind(component, view, R.layout.fragment_course_answer_question);
  }
}
