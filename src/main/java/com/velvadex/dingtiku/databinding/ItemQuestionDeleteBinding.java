/*
 * Gives typed access to two text views of the item_question_delete layout, plus static inflate and
 * bind entry points. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_question_delete, and every bind overload ends in ViewDataBinding.bind. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). Both fields
 * are final and set once in the constructor.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;

/** Holds the id views of R.layout.item_question_delete; ItemQuestionDeleteBindingImpl fills them. */
public abstract class ItemQuestionDeleteBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvText;

  /**
   * Declared as a TextView despite its name, so the view with this id must be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView viewCheck;

  /**
   * tvText is taken before viewCheck; the subclass must supply the views in that order.
   */
  public ItemQuestionDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvText, TextView viewCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText = tvText;
    this.viewCheck = viewCheck;
  }

  /**
   * Passing a parent with attachToRoot false gives the view that parent's layout params without
   * adding it.
   */
  @NonNull
  public static ItemQuestionDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQuestionDeleteBinding>inflateInternal(inflater, R.layout.item_question_delete, root, attachToRoot, component);
  }

  /**
   * No parent is given, so parent-dependent layout params on the layout's root are not applied.
   */
  @NonNull
  public static ItemQuestionDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemQuestionDeleteBinding>inflateInternal(inflater, R.layout.item_question_delete, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_question_delete instead of inflating a new one.
   */
  public static ItemQuestionDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuestionDeleteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemQuestionDeleteBinding)bind(component, view, R.layout.item_question_delete);
  }
}
