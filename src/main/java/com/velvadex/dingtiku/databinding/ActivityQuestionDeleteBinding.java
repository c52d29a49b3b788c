/*
 * Abstract binding for the question-delete layout, holding its delete bar, list, check text and
 * delete text as final fields set once by the subclass constructor. Every static bind and inflate
 * overload ends in ViewDataBinding.bind or inflateInternal with R.layout.activity_question_delete.
 * The result is cast back to this type, and the shorter overloads supply DataBindingUtil's default
 * component.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.dingtiku.R;

public abstract class ActivityQuestionDeleteBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutDelete;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvDelete;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its per-field listener storage from it.
   * The view arguments are stored exactly as the subclass passes them.
   */
  public ActivityQuestionDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutDelete, RecyclerView rvList, TextView tvCheck, TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDelete = layoutDelete;
    this.rvList = rvList;
    this.tvCheck = tvCheck;
    this.tvDelete = tvDelete;
  }

  public static ActivityQuestionDeleteBinding bind(@NonNull View view) {
    // Same as the deprecated overload below, using the default component instead of a
    // caller-supplied one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQuestionDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestionDeleteBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view came from
    // activity_question_delete.
    return (ActivityQuestionDeleteBinding)bind(component, view, R.layout.activity_question_delete);
  }

  @Deprecated
  @NonNull
  public static ActivityQuestionDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityQuestionDeleteBinding)inflateInternal(inflater, R.layout.activity_question_delete, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuestionDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, via the overload below that passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuestionDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater does not create layout params for the root from any
    // container. The caller must supply them when adding the view.
    return (ActivityQuestionDeleteBinding)inflateInternal(inflater, R.layout.activity_question_delete, null, false, component);
  }
}
