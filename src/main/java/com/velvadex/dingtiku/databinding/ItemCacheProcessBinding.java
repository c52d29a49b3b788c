/*
 * Holds the views of the item_cache_process layout in typed public fields and provides static
 * factories that build a binding for that layout. The inflate overloads without a component fetch
 * DataBindingUtil's default component and forward it to the component-taking variants. Those
 * variants hand the item_cache_process layout id to ViewDataBinding, so every path yields a
 * binding for the same layout. bind wraps a view that was already inflated from that layout. The
 * fields are final and set once in the constructor, so callers can read them as soon as a factory
 * returns.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemCacheProcessBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pgbPercentage;

  @NonNull
  public final RoundedImageView roundImg;

  @NonNull
  public final TextView tvLecturer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvVaildData;

  /**
   * The view arguments come in alphabetical field order, not in layout order, so a subclass must
   * pass its views in exactly this sequence.
   */
  public ItemCacheProcessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pgbPercentage, RoundedImageView roundImg, TextView tvLecturer, TextView tvName,
      TextView tvNumber, TextView tvVaildData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pgbPercentage = pgbPercentage;
    this.roundImg = roundImg;
    this.tvLecturer = tvLecturer;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvVaildData = tvVaildData;
  }

  @NonNull
  public static ItemCacheProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCacheProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_cache_process, null, false, component);
  }

  @NonNull
  public static ItemCacheProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout params; with true the inflated root
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCacheProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_cache_process, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCacheProcessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCacheProcessBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must have been inflated from
    // item_cache_process.
    return (ItemCacheProcessBinding)bind(component, view, R.layout.item_cache_process);
  }
}
