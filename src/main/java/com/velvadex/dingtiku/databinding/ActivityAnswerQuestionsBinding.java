/*
 * Gives typed access to the views of activity_answer_questions. The constructor fills each final
 * field once with a view found in that layout, so a binding belongs to one view tree. The static
 * inflate methods build an instance from the layout, and bind wraps a view already inflated from
 * it. The shorter overloads add DataBindingUtil's default component and hand on to the longer
 * ones, which end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_answer_questions.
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
import com.velvadex.dingtiku.wight.MyGridView;

/**
 * Binding for activity_answer_questions.
 */
public abstract class ActivityAnswerQuestionsBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final MyGridView mgvPhoto;

  @NonNull
  public final TextView tvMBack;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTip;

  /**
   * The subclass passes the views it located in the layout; _localFieldCount is the number of
   * observable fields this binding watches, handed on to ViewDataBinding.
   */
  public ActivityAnswerQuestionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, MyGridView mgvPhoto, TextView tvMBack, TextView tvSave, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.mgvPhoto = mgvPhoto;
    this.tvMBack = tvMBack;
    this.tvSave = tvSave;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ActivityAnswerQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, because the two-argument overload below passes null and
    // false as root and attachToRoot.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAnswerQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this form to give a parent for layout parameters; with attachToRoot true the inflated
    // root is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnswerQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAnswerQuestionsBinding>inflateInternal(inflater, R.layout.activity_answer_questions, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAnswerQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAnswerQuestionsBinding>inflateInternal(inflater, R.layout.activity_answer_questions, null, false, component);
  }

  /**
   * Only for a view inflated from activity_answer_questions, because the overload below casts the
   * result to this type.
   */
  public static ActivityAnswerQuestionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnswerQuestionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAnswerQuestionsBinding)bind(component, view, R.layout.activity_answer_questions);
  }
}
