/*
 * Declares the two id views of R.layout.layout_study_header: a LinearLayout and a RecyclerView. It
 * provides static methods to inflate that layout or bind a view built from it. The variants
 * without a component supply DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * variants. Those pass the layout id to ViewDataBinding and return the binding it creates.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.dingtiku.R;

/** Holds the id views of R.layout.layout_study_header; LayoutStudyHeaderBindingImpl fills them. */
public abstract class LayoutStudyHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutMyCouse;

  @NonNull
  public final RecyclerView rvHot;

  /**
   * layoutMyCouse is taken from the first view argument and rvHot from the second.
   * _localFieldCount is passed on to ViewDataBinding.
   */
  public LayoutStudyHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutMyCouse, RecyclerView rvHot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMyCouse = layoutMyCouse;
    this.rvHot = rvHot;
  }

  @NonNull
  public static LayoutStudyHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true and root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStudyHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding for the given component.
    return ViewDataBinding.<LayoutStudyHeaderBinding>inflateInternal(inflater, R.layout.layout_study_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStudyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStudyHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the XML root's layout params are not applied.
    return ViewDataBinding.<LayoutStudyHeaderBinding>inflateInternal(inflater, R.layout.layout_study_header, null, false, component);
  }

  public static LayoutStudyHeaderBinding bind(@NonNull View view) {
    // Passes the default component, which is null unless one was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStudyHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.layout_study_header, because the result is cast to this
    // type.
    return (LayoutStudyHeaderBinding)bind(component, view, R.layout.layout_study_header);
  }
}
