package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;

/**
 * Holds the container and the two text views of R.layout.item_video_chidren. All three are set
 * once and are never null afterwards.
 */
public abstract class ItemVideoChidrenBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvMb;

  @NonNull
  public final TextView tvTitle;

  /**
   * The Impl passes the views by position. tvMb and tvTitle are both TextViews, so swapping them
   * here would compile but bind each field to the other view.
   */
  public ItemVideoChidrenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlContent, TextView tvMb, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlContent = rlContent;
    this.tvMb = tvMb;
    this.tvTitle = tvTitle;
  }

  /** Binds an already inflated view using the default binding component. */
  public static ItemVideoChidrenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /** Inflates the layout into the given parent using the default binding component. */
  @NonNull
  public static ItemVideoChidrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the view is added to root. RecyclerView items need false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /** Binds an already inflated view using the given binding component. */
  @Deprecated
  public static ItemVideoChidrenBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The binding is resolved by layout id, so the view must be the root of item_video_chidren.
    return (ItemVideoChidrenBinding)bind(bindingComponent, view, R.layout.item_video_chidren);
  }

  /** Inflates the layout into the given parent using the given binding component. */
  @Deprecated
  @NonNull
  public static ItemVideoChidrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemVideoChidrenBinding)inflateInternal(inflater, R.layout.item_video_chidren, root, attachToRoot, bindingComponent);
  }

  /** Inflates the layout without a parent using the default binding component. */
  @NonNull
  public static ItemVideoChidrenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /** Inflates the layout without a parent using the given binding component. */
  @Deprecated
  @NonNull
  public static ItemVideoChidrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent means the root's layout_ attributes are not applied. The caller must add
    // layout params before placing the view.
    return (ItemVideoChidrenBinding)inflateInternal(inflater, R.layout.item_video_chidren, null, false, bindingComponent);
  }
}
