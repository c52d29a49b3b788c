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
import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.dingtiku.R;

/**
 * Holds the three views of R.layout.item_study_catalougue_title that carry an id. Each field is
 * set once in the constructor and stays non-null for as long as the binding exists.
 */
public abstract class ItemStudyCatalougueTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSper;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass the views by position in this order, so the parameter order has to match the
   * argument order in their super call.
   */
  public ItemStudyCatalougueTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSper, RecyclerView rvList, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSper = ivSper;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  /** Binds an already inflated view using the default binding component. */
  public static ItemStudyCatalougueTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /** Inflates the layout into the given parent using the default binding component. */
  @NonNull
  public static ItemStudyCatalougueTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated view is added to root. RecyclerView items should pass
    // false and let the adapter attach the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /** Binds an already inflated view using the given binding component. */
  @Deprecated
  public static ItemStudyCatalougueTitleBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The binding is looked up by layout id, so the view must be the root of an
    // item_study_catalougue_title layout. The cast depends on that.
    return (ItemStudyCatalougueTitleBinding)bind(bindingComponent, view, R.layout.item_study_catalougue_title);
  }

  /** Inflates the layout into the given parent using the given binding component. */
  @Deprecated
  @NonNull
  public static ItemStudyCatalougueTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemStudyCatalougueTitleBinding)inflateInternal(inflater, R.layout.item_study_catalougue_title, root, attachToRoot, bindingComponent);
  }

  /** Inflates the layout without a parent using the default binding component. */
  @NonNull
  public static ItemStudyCatalougueTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /** Inflates the layout without a parent using the given binding component. */
  @Deprecated
  @NonNull
  public static ItemStudyCatalougueTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent, LayoutInflater ignores the layout_ attributes on the root element. The
    // caller must set layout params before adding the view to a container.
    return (ItemStudyCatalougueTitleBinding)inflateInternal(inflater, R.layout.item_study_catalougue_title, null, false, bindingComponent);
  }
}
