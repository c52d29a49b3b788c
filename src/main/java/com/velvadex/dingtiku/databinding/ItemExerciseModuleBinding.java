/*
 * Gives typed access to the iv_image ImageView and tv_text TextView of item_exercise_module. It
 * builds the binding either by inflating that layout or by mapping a tree inflated elsewhere. The
 * overloads without a component supply DataBindingUtil.getDefaultComponent() and call their
 * deprecated counterparts, which alone name R.layout.item_exercise_module.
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

import com.velvadex.dingtiku.R;

/** Holds the id views of R.layout.item_exercise_module; ItemExerciseModuleBindingImpl fills them. */
public abstract class ItemExerciseModuleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvText;

  /**
   * The subclass passes its slots 1 and 2 here in that order, which matches the fields.
   */
  public ItemExerciseModuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvText = tvText;
  }

  @NonNull
  public static ItemExerciseModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExerciseModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Lets the caller pick the parent and whether the inflated tree is attached to it right away.
    return ViewDataBinding.<ItemExerciseModuleBinding>inflateInternal(inflater, R.layout.item_exercise_module, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExerciseModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExerciseModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, producing a free-standing tree.
    return ViewDataBinding.<ItemExerciseModuleBinding>inflateInternal(inflater, R.layout.item_exercise_module, null, false, component);
  }

  public static ItemExerciseModuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExerciseModuleBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an existing tree rather than inflating, and ViewDataBinding's bind decides which
    // binding to create for the layout id.
    return (ItemExerciseModuleBinding)bind(component, view, R.layout.item_exercise_module);
  }
}
