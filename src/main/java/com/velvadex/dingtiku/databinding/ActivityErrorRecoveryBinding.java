/*
 * Typed view holder for activity_error_recovery that exposes the content EditText, the
 * RecyclerView and the submit TextView as final fields. Factories without a component use
 * DataBindingUtil's default one and delegate to the component overloads. Those hand
 * R.layout.activity_error_recovery to ViewDataBinding to inflate the layout or wrap an existing
 * view. The fields are assigned once in the constructor and keep pointing at the views from the
 * inflation that built this binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.dingtiku.R;

/**
 * Binding for activity_error_recovery.
 */
public abstract class ActivityErrorRecoveryBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView rvlist;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Views arrive in the field order etContent, rvlist, tvSubmit, whatever their slot order is in
   * the subclass.
   */
  public ActivityErrorRecoveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, RecyclerView rvlist, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.rvlist = rvlist;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ActivityErrorRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityErrorRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityErrorRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityErrorRecoveryBinding>inflateInternal(inflater, R.layout.activity_error_recovery, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityErrorRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and sets attachToRoot to false, so the caller attaches the returned root
    // itself.
    return ViewDataBinding.<ActivityErrorRecoveryBinding>inflateInternal(inflater, R.layout.activity_error_recovery, null, false, component);
  }

  public static ActivityErrorRecoveryBinding bind(@NonNull View view) {
    // bind does not inflate; it wraps a view tree already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityErrorRecoveryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityErrorRecoveryBinding)bind(component, view, R.layout.activity_error_recovery);
  }
}
