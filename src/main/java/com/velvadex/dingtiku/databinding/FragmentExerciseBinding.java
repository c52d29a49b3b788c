/*
 * Provides inflate and bind entry points for the fragment_exercise layout, which exposes no views
 * as fields. Inflate overloads converge on inflateInternal with R.layout.fragment_exercise and
 * bind overloads on the base bind with the same id; the subclass returned holds only the root.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;

/**
 * Binding for fragment_exercise.
 */
public abstract class FragmentExerciseBinding extends ViewDataBinding {
  /**
   * There are no view fields to fill; only the base state is set up.
   */
  public FragmentExerciseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, no parent, not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, sets the layout params of the inflated root.
    return ViewDataBinding.<FragmentExerciseBinding>inflateInternal(inflater, R.layout.fragment_exercise, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentExerciseBinding>inflateInternal(inflater, R.layout.fragment_exercise, null, false, component);
  }

  public static FragmentExerciseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExerciseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view from fragment_exercise.
    return (FragmentExerciseBinding)bind(component, view, R.layout.fragment_exercise);
  }
}
