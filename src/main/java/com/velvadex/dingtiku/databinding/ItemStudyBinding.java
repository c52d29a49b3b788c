/*
 * Binds the item_study layout and exposes seven views as final fields: a collection image, a
 * RoundedImageView from the makeramen library, a ProgressBar, and four TextViews. The static
 * factories inflate R.layout.item_study or bind an existing view through the ViewDataBinding
 * library. The overloads without a component pass DataBindingUtil's default component to the
 * overloads that take one. Either way, the concrete subclass supplies the views.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemStudyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCollection;

  /**
   * Typed as the library's RoundedImageView, so callers can use its rounding API without a cast.
   */
  @NonNull
  public final RoundedImageView ivImage;

  /**
   * A plain ProgressBar; this binding never sets its value, so callers set progress directly.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvScouce;

  @NonNull
  public final TextView tvStudyNumer;

  @NonNull
  public final TextView tvTitle;

  /**
   * The seven view parameters follow the alphabetical field order, from ivCollection to tvTitle.
   * The subclass must pass its slots in exactly this sequence.
   */
  public ItemStudyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCollection, RoundedImageView ivImage, ProgressBar progress, TextView tvPrice,
      TextView tvScouce, TextView tvStudyNumer, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCollection = ivCollection;
    this.ivImage = ivImage;
    this.progress = progress;
    this.tvPrice = tvPrice;
    this.tvScouce = tvScouce;
    this.tvStudyNumer = tvStudyNumer;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the component overload with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root because the parent is null and attachToRoot is false.
    return ViewDataBinding.<ItemStudyBinding>inflateInternal(inflater, R.layout.item_study, null, false, component);
  }

  @NonNull
  public static ItemStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so the deprecated overload below does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_study into root when attachToRoot is true; otherwise root only guides
    // layout params.
    return ViewDataBinding.<ItemStudyBinding>inflateInternal(inflater, R.layout.item_study, root, attachToRoot, component);
  }

  public static ItemStudyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStudyBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's binding for R.layout.item_study to this type.
    return (ItemStudyBinding)bind(component, view, R.layout.item_study);
  }
}
