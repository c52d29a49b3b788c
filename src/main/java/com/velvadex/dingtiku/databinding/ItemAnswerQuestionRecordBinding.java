/*
 * Gives typed access to the nine id views of item_answer_question_record: a MyGridView, a
 * LinearLayout and seven TextViews. It also offers static factories that inflate that layout or
 * bind a view already built from it. Inflate overloads end in ViewDataBinding.inflateInternal and
 * bind overloads in the inherited bind, all keyed by R.layout.item_answer_question_record. The
 * fields are fixed once the constructor runs.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.wight.MyGridView;

/** Holds the id views of R.layout.item_answer_question_record; ItemAnswerQuestionRecordBindingImpl fills them. */
public abstract class ItemAnswerQuestionRecordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutAnswerContent;

  @NonNull
  public final MyGridView mgvPhoto;

  @NonNull
  public final TextView tvAnswerContent;

  @NonNull
  public final TextView tvAppcet;

  @NonNull
  public final TextView tvAskTime;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIsAppcet;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvVideoCourseName;

  /**
   * Parameters follow the field names alphabetically. Seven of them are TextViews, so an argument
   * in the wrong place compiles yet fills the wrong field.
   */
  public ItemAnswerQuestionRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutAnswerContent, MyGridView mgvPhoto, TextView tvAnswerContent,
      TextView tvAppcet, TextView tvAskTime, TextView tvContent, TextView tvIsAppcet,
      TextView tvTag, TextView tvVideoCourseName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAnswerContent = layoutAnswerContent;
    this.mgvPhoto = mgvPhoto;
    this.tvAnswerContent = tvAnswerContent;
    this.tvAppcet = tvAppcet;
    this.tvAskTime = tvAskTime;
    this.tvContent = tvContent;
    this.tvIsAppcet = tvIsAppcet;
    this.tvTag = tvTag;
    this.tvVideoCourseName = tvVideoCourseName;
  }

  @NonNull
  public static ItemAnswerQuestionRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerQuestionRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type argument avoids an explicit cast; a binding of another class for this id still
    // fails with ClassCastException.
    return ViewDataBinding.<ItemAnswerQuestionRecordBinding>inflateInternal(inflater, R.layout.item_answer_question_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAnswerQuestionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerQuestionRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a root with no parent and no layout params taken from one.
    return ViewDataBinding.<ItemAnswerQuestionRecordBinding>inflateInternal(inflater, R.layout.item_answer_question_record, null, false, component);
  }

  public static ItemAnswerQuestionRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAnswerQuestionRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_answer_question_record layout for the lookup by this id to
    // succeed.
    return (ItemAnswerQuestionRecordBinding)bind(component, view, R.layout.item_answer_question_record);
  }
}
