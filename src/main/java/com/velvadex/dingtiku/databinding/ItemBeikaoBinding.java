/*
 * Gives typed access to the four id views of item_beikao: a RoundedImageView, a TagTextView and
 * two TextViews. It also offers static factories that inflate that layout or bind a view already
 * built from it. Inflate overloads end in ViewDataBinding.inflateInternal and bind overloads in
 * the inherited bind, all keyed by R.layout.item_beikao.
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
import com.velvadex.dingtiku.wight.TagTextView;

/** Holds the id views of R.layout.item_beikao; ItemBeikaoBindingImpl fills them. */
public abstract class ItemBeikaoBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final TagTextView tvContent;

  @NonNull
  public final TextView tvLiuyan;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters follow the field names alphabetically. tvLiuyan and tvTime are both TextViews, so
   * swapping them compiles but fills the wrong fields.
   */
  public ItemBeikaoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivImage, TagTextView tvContent, TextView tvLiuyan, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvContent = tvContent;
    this.tvLiuyan = tvLiuyan;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemBeikaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBeikaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type argument avoids an explicit cast; a binding of another class for this id still
    // fails with ClassCastException.
    return ViewDataBinding.<ItemBeikaoBinding>inflateInternal(inflater, R.layout.item_beikao, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBeikaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBeikaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a root with no parent and no layout params taken from one.
    return ViewDataBinding.<ItemBeikaoBinding>inflateInternal(inflater, R.layout.item_beikao, null, false, component);
  }

  public static ItemBeikaoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBeikaoBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_beikao layout for the lookup by this id to succeed.
    return (ItemBeikaoBinding)bind(component, view, R.layout.item_beikao);
  }
}
