/*
 * Exposes the root LinearLayout, as layoutBg, and the tv_text TextView of the item_exercise_lnzt
 * layout. Static helpers either inflate the layout or bind an existing tree. Overloads lacking a
 * component use DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads,
 * which carry the layout id.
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

/** Holds the id views of R.layout.item_exercise_lnzt; ItemExerciseLnztBindingImpl fills them. */
public abstract class ItemExerciseLnztBinding extends ViewDataBinding {
  /**
   * This field is the layout's root view, because the subclass fills it from slot 0 of its binding
   * array; it is the same view getRoot() returns.
   */
  @NonNull
  public final LinearLayout layoutBg;

  @NonNull
  public final TextView tvText;

  /**
   * The views arrive already found; the constructor just stores them in final fields.
   */
  public ItemExerciseLnztBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutBg, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBg = layoutBg;
    this.tvText = tvText;
  }

  @NonNull
  public static ItemExerciseLnztBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExerciseLnztBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExerciseLnztBinding>inflateInternal(inflater, R.layout.item_exercise_lnzt, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExerciseLnztBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExerciseLnztBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemExerciseLnztBinding>inflateInternal(inflater, R.layout.item_exercise_lnzt, null, false, component);
  }

  public static ItemExerciseLnztBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExerciseLnztBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps the given tree without inflating; the root view must come from item_exercise_lnzt.
    return (ItemExerciseLnztBinding)bind(component, view, R.layout.item_exercise_lnzt);
  }
}
