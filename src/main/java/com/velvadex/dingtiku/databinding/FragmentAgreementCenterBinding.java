/*
 * Gives typed access to the WebView in the fragment_agreement_center layout and creates the
 * binding either by inflating that layout or by attaching to a view already inflated from it. The
 * non-deprecated overloads only fill in DataBindingUtil's default component and hand off to the
 * deprecated ones, which pass R.layout.fragment_agreement_center to ViewDataBinding.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;

/**
 * Binding for fragment_agreement_center.
 */
public abstract class FragmentAgreementCenterBinding extends ViewDataBinding {
  @NonNull
  public final WebView webview;

  /**
   * Only the subclass calls this, after it has mapped the views; _localFieldCount goes to
   * ViewDataBinding untouched.
   */
  public FragmentAgreementCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }

  @NonNull
  public static FragmentAgreementCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAgreementCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters and the view comes back
    // unattached; with true it is also added to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAgreementCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAgreementCenterBinding>inflateInternal(inflater, R.layout.fragment_agreement_center, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAgreementCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is returned unattached.
    return ViewDataBinding.<FragmentAgreementCenterBinding>inflateInternal(inflater, R.layout.fragment_agreement_center, null, false, component);
  }

  public static FragmentAgreementCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAgreementCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAgreementCenterBinding)bind(component, view, R.layout.fragment_agreement_center);
  }
}
