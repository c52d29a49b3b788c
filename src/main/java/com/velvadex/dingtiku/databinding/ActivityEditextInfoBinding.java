/*
 * Holds the two id-bearing views of activity_editext_info: an EditText and a TextView label.
 * Instances come from the static inflate and bind methods, which give this layout's id to
 * ViewDataBinding. The concrete subclass passes both views once to the constructor.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;

public abstract class ActivityEditextInfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvLable;

  /**
   * The order is etContent, then tvLable, matching the field names. Each parameter is stored
   * unchanged in the final field of the same name.
   */
  public ActivityEditextInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, TextView tvLable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.tvLable = tvLable;
  }

  /**
   * Uses the default component, which may be null, and adds the inflated tree to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityEditextInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attaching, which yields a standalone view tree.
   */
  @NonNull
  public static ActivityEditextInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditextInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditextInfoBinding>inflateInternal(inflater, R.layout.activity_editext_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEditextInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditextInfoBinding>inflateInternal(inflater, R.layout.activity_editext_info, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_editext_info layout. Binding uses the
   * default component.
   */
  public static ActivityEditextInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditextInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditextInfoBinding)bind(component, view, R.layout.activity_editext_info);
  }
}
