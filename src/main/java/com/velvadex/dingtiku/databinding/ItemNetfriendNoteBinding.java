/*
 * Gives typed access to the three id views of the item_netfriend_note layout, plus static entry
 * points that either inflate that layout or wrap a view that is already inflated. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.item_netfriend_note. Every bind
 * overload ends in ViewDataBinding.bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The view fields are final and set once in the
 * constructor, so a binding keeps the views it was built with.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.velvadex.dingtiku.R;

/** Holds the id views of R.layout.item_netfriend_note; ItemNetfriendNoteBindingImpl fills them. */
public abstract class ItemNetfriendNoteBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  /**
   * _localFieldCount is handed straight to ViewDataBinding; the generated subclass passes 0.
   */
  public ItemNetfriendNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivImage, TextView tvName, TextView tvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvName = tvName;
    this.tvNote = tvNote;
  }

  /**
   * With a non-null root and attachToRoot false, the root's layout params are applied to the
   * inflated view, but the view is not added to the root.
   */
  @NonNull
  public static ItemNetfriendNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNetfriendNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNetfriendNoteBinding>inflateInternal(inflater, R.layout.item_netfriend_note, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout params that need a parent are not applied to the layout's
   * root.
   */
  @NonNull
  public static ItemNetfriendNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNetfriendNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemNetfriendNoteBinding>inflateInternal(inflater, R.layout.item_netfriend_note, null, false, component);
  }

  /**
   * Wraps a view that was inflated elsewhere from item_netfriend_note, instead of inflating a new
   * one.
   */
  public static ItemNetfriendNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNetfriendNoteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNetfriendNoteBinding)bind(component, view, R.layout.item_netfriend_note);
  }
}
