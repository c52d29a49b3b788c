/*
 * Typed holder for the item_choosing_subject layout, exposing an ImageView, a MyGridView and a
 * text view, with static factories that inflate or bind that layout. Overloads without a component
 * look up DataBindingUtil's default component and forward it. In that way each factory ends in
 * ViewDataBinding with the item_choosing_subject layout id. The layout's root view is not exposed
 * as a field. All three fields are final and set once by the constructor.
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
import com.velvadex.dingtiku.wight.MyGridView;

public abstract class ItemChoosingSubjectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final MyGridView mygrv;

  @NonNull
  public final TextView tvSuject;

  /**
   * Views come in alphabetical field order, ivImage, mygrv, tvSuject, not in the order of their
   * slots.
   */
  public ItemChoosingSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, MyGridView mygrv, TextView tvSuject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.mygrv = mygrv;
    this.tvSuject = tvSuject;
  }

  @NonNull
  public static ItemChoosingSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must place the returned root
    // into a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChoosingSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_choosing_subject, null, false, component);
  }

  @NonNull
  public static ItemChoosingSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout params; with true the inflated root
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChoosingSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate routes end here or in the two-argument variant, always with the
    // item_choosing_subject layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_choosing_subject, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChoosingSubjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChoosingSubjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_choosing_subject.
    return (ItemChoosingSubjectBinding)bind(component, view, R.layout.item_choosing_subject);
  }
}
