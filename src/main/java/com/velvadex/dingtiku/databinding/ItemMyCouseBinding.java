/*
 * Exposes the six id views of item_my_couse as final fields: an ImageView, a RoundedImageView and
 * four TextViews. It also offers static factory methods that inflate the layout or bind a view
 * already made from it. Each factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_my_couse. The variants without a component forward
 * DataBindingUtil.getDefaultComponent(). The constructor is the only place the fields are set, and
 * ItemMyCouseBindingImpl calls it with the views it found.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.velvadex.dingtiku.R;

/** Holds the id views of R.layout.item_my_couse; ItemMyCouseBindingImpl fills them. */
public abstract class ItemMyCouseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivExpriessData;

  @NonNull
  public final RoundedImageView roundImg;

  @NonNull
  public final TextView tvLecturer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStudyProess;

  @NonNull
  public final TextView tvVaildData;

  /**
   * Parameters follow field names alphabetically. ItemMyCouseBindingImpl therefore passes slots 6,
   * 1, 3, 2, 5 and 4, not 1 to 6 in layout order. _localFieldCount is 0 there.
   */
  public ItemMyCouseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivExpriessData, RoundedImageView roundImg, TextView tvLecturer, TextView tvName,
      TextView tvStudyProess, TextView tvVaildData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExpriessData = ivExpriessData;
    this.roundImg = roundImg;
    this.tvLecturer = tvLecturer;
    this.tvName = tvName;
    this.tvStudyProess = tvStudyProess;
    this.tvVaildData = tvVaildData;
  }

  @NonNull
  public static ItemMyCouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only shapes the layout parameters and the caller attaches the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyCouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyCouseBinding>inflateInternal(inflater, R.layout.item_my_couse, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyCouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyCouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the four-argument inflate with a null parent and false, so the result is
    // unattached.
    return ViewDataBinding.<ItemMyCouseBinding>inflateInternal(inflater, R.layout.item_my_couse, null, false, component);
  }

  public static ItemMyCouseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyCouseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from item_my_couse.
    return (ItemMyCouseBinding)bind(component, view, R.layout.item_my_couse);
  }
}
