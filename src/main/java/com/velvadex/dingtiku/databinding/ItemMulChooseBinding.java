/*
 * Gives typed access to the item_mul_choose layout through its outer RelativeLayout and two
 * TextViews. It also offers static inflate and bind entry points for that layout. Each entry point
 * funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_mul_choose. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The fields are final and filled once when
 * ItemMulChooseBindingImpl constructs the binding.
 */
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

/** Holds the id views of R.layout.item_mul_choose; ItemMulChooseBindingImpl fills them. */
public abstract class ItemMulChooseBinding extends ViewDataBinding {
  /**
   * Holds the view from slot 0 of ItemMulChooseBindingImpl, the same view it tags as the root.
   * This field is separate from ViewDataBinding.getRoot(), though both reach that view.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvCat;

  /**
   * Inside the constructor the parameter root hides the field, so the assignment needs this.root.
   * The views come alphabetically: root, tvBody, tvCat.
   */
  public ItemMulChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root, TextView tvBody, TextView tvCat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.tvBody = tvBody;
    this.tvCat = tvCat;
  }

  @NonNull
  public static ItemMulChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the caller adds the view and the ViewGroup only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMulChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMulChooseBinding>inflateInternal(inflater, R.layout.item_mul_choose, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMulChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMulChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, like passing null and false above.
    return ViewDataBinding.<ItemMulChooseBinding>inflateInternal(inflater, R.layout.item_mul_choose, null, false, component);
  }

  public static ItemMulChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMulChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding casts only if view came from item_mul_choose.
    return (ItemMulChooseBinding)bind(component, view, R.layout.item_mul_choose);
  }
}
