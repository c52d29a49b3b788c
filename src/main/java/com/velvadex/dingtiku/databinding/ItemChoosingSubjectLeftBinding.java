/*
 * Typed holder for the item_choosing_subject_left layout, exposing its single text view, with
 * static factories that inflate or bind that layout. Overloads without a component fetch
 * DataBindingUtil's default component and forward it. As a result, every factory reaches
 * ViewDataBinding with the item_choosing_subject_left layout id. The layout's root view has no
 * field here. bind wraps a view already inflated from that layout.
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

public abstract class ItemChoosingSubjectLeftBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvText;

  /**
   * Takes only the text view; the root is passed as _root to ViewDataBinding and is not stored
   * here.
   */
  public ItemChoosingSubjectLeftBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText = tvText;
  }

  @NonNull
  public static ItemChoosingSubjectLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view to
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChoosingSubjectLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_choosing_subject_left, null, false, component);
  }

  @NonNull
  public static ItemChoosingSubjectLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout params; with true the new root is
    // also attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChoosingSubjectLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths converge here or in the two-argument variant, with the same layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_choosing_subject_left, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChoosingSubjectLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChoosingSubjectLeftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from item_choosing_subject_left.
    return (ItemChoosingSubjectLeftBinding)bind(component, view, R.layout.item_choosing_subject_left);
  }
}
