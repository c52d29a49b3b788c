/*
 * Declares the two id views of R.layout.item_result_group_items: a RecyclerView and a TextView. It
 * also provides the static ways to obtain a binding for that layout. Both the inflate and bind
 * entry points without a component argument fill it in with DataBindingUtil.getDefaultComponent()
 * and defer to the deprecated versions, which in turn defer to ViewDataBinding with this layout's
 * id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.dingtiku.R;

/** Holds the id views of R.layout.item_result_group_items; ItemResultGroupItemsBindingImpl fills them. */
public abstract class ItemResultGroupItemsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvGroupTitle;

  /**
   * rvList is the first view argument and tvGroupTitle the second, so callers must pass the
   * RecyclerView first. _localFieldCount goes unchanged to ViewDataBinding.
   */
  public ItemResultGroupItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList, TextView tvGroupTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.tvGroupTitle = tvGroupTitle;
  }

  @NonNull
  public static ItemResultGroupItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the new views are added to root. Either way,
    // the binding is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemResultGroupItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component is passed through to ViewDataBinding with the layout id, and the created
    // binding is returned as this type.
    return ViewDataBinding.<ItemResultGroupItemsBinding>inflateInternal(inflater, R.layout.item_result_group_items, root, attachToRoot, component);
  }

  @NonNull
  public static ItemResultGroupItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller positions and attaches the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemResultGroupItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemResultGroupItemsBinding>inflateInternal(inflater, R.layout.item_result_group_items, null, false, component);
  }

  public static ItemResultGroupItemsBinding bind(@NonNull View view) {
    // Binds an existing view using the app-wide default component, which is null unless one was
    // set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemResultGroupItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.item_result_group_items for the result to be this binding
    // type.
    return (ItemResultGroupItemsBinding)bind(component, view, R.layout.item_result_group_items);
  }
}
