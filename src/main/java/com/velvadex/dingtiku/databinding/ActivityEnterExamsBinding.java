/*
 * Typed view holder for activity_enter_exams, with final fields for the start LinearLayout and the
 * total-time TextView. Factories without a component fetch DataBindingUtil's default component and
 * forward to the overloads that take one. Those give R.layout.activity_enter_exams to
 * ViewDataBinding, which inflates the layout or wraps an existing view and returns the matching
 * binding.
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

/**
 * Binding for activity_enter_exams.
 */
public abstract class ActivityEnterExamsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutStart;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Takes layoutStart before tvTotalTime, and the subclass passes slot 2 and then slot 1 to fit
   * this order.
   */
  public ActivityEnterExamsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutStart, TextView tvTotalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutStart = layoutStart;
    this.tvTotalTime = tvTotalTime;
  }

  @NonNull
  public static ActivityEnterExamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEnterExamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEnterExamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for this layout id,
    // typed by the explicit type argument.
    return ViewDataBinding.<ActivityEnterExamsBinding>inflateInternal(inflater, R.layout.activity_enter_exams, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEnterExamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEnterExamsBinding>inflateInternal(inflater, R.layout.activity_enter_exams, null, false, component);
  }

  public static ActivityEnterExamsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEnterExamsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from activity_enter_exams rather than inflating
    // again.
    return (ActivityEnterExamsBinding)bind(component, view, R.layout.activity_enter_exams);
  }
}
