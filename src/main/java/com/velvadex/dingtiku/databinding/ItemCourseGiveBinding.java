/*
 * Exposes the two text views of R.layout.item_course_give as final fields and gives static
 * factories that either inflate that layout or wrap a view already inflated from it. Each overload
 * without a component passes DataBindingUtil's default component to its component-taking twin, and
 * both paths end in a ViewDataBinding helper keyed by the same layout id.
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

import com.velvadex.dingtiku.R;

/** Holds the id views of R.layout.item_course_give; ItemCourseGiveBindingImpl fills them. */
public abstract class ItemCourseGiveBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  /**
   * The subclass passes views it has already found in the inflated tree; the fields are final, so
   * they stay fixed for the binding's whole life.
   */
  public ItemCourseGiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  /**
   * With attachToRoot false the parent only supplies layout params and the caller adds the row
   * itself, the usual case for list items.
   */
  @NonNull
  public static ItemCourseGiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseGiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCourseGiveBinding>inflateInternal(inflater, R.layout.item_course_give, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the root gets no layout params from any
   * container.
   */
  @NonNull
  public static ItemCourseGiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseGiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCourseGiveBinding>inflateInternal(inflater, R.layout.item_course_give, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating; the view is expected to come from
   * item_course_give, since that layout id is what the lookup uses.
   */
  public static ItemCourseGiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseGiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCourseGiveBinding)bind(component, view, R.layout.item_course_give);
  }
}
