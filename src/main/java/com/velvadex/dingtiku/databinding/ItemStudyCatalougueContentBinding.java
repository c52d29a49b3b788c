/*
 * Binds the item_study_catalougue_content layout and exposes its two LinearLayouts and four
 * TextViews as final fields. The static factories inflate R.layout.item_study_catalougue_content,
 * or attach to an existing view through the ViewDataBinding library. The overloads without a
 * component pass DataBindingUtil's default component to the overloads that take one. The concrete
 * subclass returned by the library fills the six fields.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;

public abstract class ItemStudyCatalougueContentBinding extends ViewDataBinding {
  /**
   * This is the layout's root view, as the subclass passes slot 0 here; layoutContent is a child
   * inside it.
   */
  @NonNull
  public final LinearLayout layoutBg;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLastVideo;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final TextView tvStudyProess;

  /**
   * Parameters run in field-name order: layoutBg, layoutContent, tvContent, tvLastVideo, tvLock,
   * tvStudyProess. Any subclass must pass views in that order.
   */
  public ItemStudyCatalougueContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutBg, LinearLayout layoutContent, TextView tvContent,
      TextView tvLastVideo, TextView tvLock, TextView tvStudyProess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBg = layoutBg;
    this.layoutContent = layoutContent;
    this.tvContent = tvContent;
    this.tvLastVideo = tvLastVideo;
    this.tvLock = tvLock;
    this.tvStudyProess = tvStudyProess;
  }

  @NonNull
  public static ItemStudyCatalougueContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and delegates, so inflation happens in a single place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStudyCatalougueContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned root is free for an adapter or container to add
    // itself.
    return ViewDataBinding.<ItemStudyCatalougueContentBinding>inflateInternal(inflater, R.layout.item_study_catalougue_content, null, false, component);
  }

  @NonNull
  public static ItemStudyCatalougueContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStudyCatalougueContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments reach the inflater unchanged; attaching needs a non-null
    // root.
    return ViewDataBinding.<ItemStudyCatalougueContentBinding>inflateInternal(inflater, R.layout.item_study_catalougue_content, root, attachToRoot, component);
  }

  public static ItemStudyCatalougueContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStudyCatalougueContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's binding for the given view and layout id to this type.
    return (ItemStudyCatalougueContentBinding)bind(component, view, R.layout.item_study_catalougue_content);
  }
}
