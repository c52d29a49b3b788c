/*
 * Holds the one tv_text TextView of R.layout.item_choosing_subject_son and gives static entry
 * points for it. inflate builds the layout from a LayoutInflater, and bind wraps a view that
 * already has this layout. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload that makes the
 * library call.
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

/** Holds the id views of R.layout.item_choosing_subject_son; ItemChoosingSubjectSonBindingImpl fills them. */
public abstract class ItemChoosingSubjectSonBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvText;

  public ItemChoosingSubjectSonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvText) {
    // _localFieldCount goes to the parent unchanged; tvText is final, so it refers to the same
    // view for the binding's whole life.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText = tvText;
  }

  @NonNull
  public static ItemChoosingSubjectSonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChoosingSubjectSonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChoosingSubjectSonBinding>inflateInternal(inflater, R.layout.item_choosing_subject_son, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChoosingSubjectSonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChoosingSubjectSonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so only the component argument can vary between callers.
    return ViewDataBinding.<ItemChoosingSubjectSonBinding>inflateInternal(inflater, R.layout.item_choosing_subject_son, null, false, component);
  }

  public static ItemChoosingSubjectSonBinding bind(@NonNull View view) {
    // Nothing is attached here; the view keeps whatever parent it already has.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChoosingSubjectSonBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChoosingSubjectSonBinding)bind(component, view, R.layout.item_choosing_subject_son);
  }
}
