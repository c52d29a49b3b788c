/*
 * Exposes the single text view of R.layout.item_course_serviece and offers static ways to obtain a
 * binding for it, either by inflating the layout or by wrapping a view already inflated from it.
 * Overloads without a component pass DataBindingUtil's default component on to the
 * component-taking variants, which call the ViewDataBinding helpers with this layout id.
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

/** Holds the id views of R.layout.item_course_serviece; ItemCourseServieceBindingImpl fills them. */
public abstract class ItemCourseServieceBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  /**
   * The view is supplied by the subclass after it has mapped the inflated tree; the field is final
   * and never reassigned.
   */
  public ItemCourseServieceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  /**
   * Passing a parent with attachToRoot false lets the root take that parent's layout params
   * without being added to it.
   */
  @NonNull
  public static ItemCourseServieceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseServieceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCourseServieceBinding>inflateInternal(inflater, R.layout.item_course_serviece, root, attachToRoot, component);
  }

  /**
   * Uses a null parent, so the inflated root has no container-derived layout params.
   */
  @NonNull
  public static ItemCourseServieceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseServieceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCourseServieceBinding>inflateInternal(inflater, R.layout.item_course_serviece, null, false, component);
  }

  /**
   * Takes a view that was inflated from item_course_serviece and returns its binding, reusing one
   * already recorded on the view.
   */
  public static ItemCourseServieceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseServieceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCourseServieceBinding)bind(component, view, R.layout.item_course_serviece);
  }
}
