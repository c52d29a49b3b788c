/*
 * Exposes the single tv_text TextView of R.layout.item_choosing_subject_right and the static
 * factories that create a binding for it. The two non-deprecated inflate overloads and bind(View)
 * add DataBindingUtil.getDefaultComponent(). They then forward to the deprecated forms, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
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

/** Holds the id views of R.layout.item_choosing_subject_right; ItemChoosingSubjectRightBindingImpl fills them. */
public abstract class ItemChoosingSubjectRightBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvText;

  /**
   * The subclass passes the view it found by id; the parent receives the binding component, the
   * root and the observed-field count.
   */
  public ItemChoosingSubjectRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText = tvText;
  }

  @NonNull
  public static ItemChoosingSubjectRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChoosingSubjectRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; a non-null root also supplies the
    // layout parameters.
    return ViewDataBinding.<ItemChoosingSubjectRightBinding>inflateInternal(inflater, R.layout.item_choosing_subject_right, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChoosingSubjectRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChoosingSubjectRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the result stands alone until the caller adds it to a container.
    return ViewDataBinding.<ItemChoosingSubjectRightBinding>inflateInternal(inflater, R.layout.item_choosing_subject_right, null, false, component);
  }

  public static ItemChoosingSubjectRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChoosingSubjectRightBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChoosingSubjectRightBinding)bind(component, view, R.layout.item_choosing_subject_right);
  }
}
