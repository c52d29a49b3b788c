/*
 * Gives typed handles to fourteen views of fragment_result (a RecyclerView, a CompletedView from
 * this app's wight package, and twelve TextViews), plus static factories. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.fragment_result, and every bind overload
 * ends in ViewDataBinding.bind with that layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass locates the views and calls the
 * constructor, after which the fields never change.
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
import com.velvadex.dingtiku.wight.CompletedView;

/**
 * Binding for fragment_result.
 */
public abstract class FragmentResultBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  /**
   * Typed as the app's own CompletedView, so the view with ID sc in the layout must be that class
   * or a subclass, or the cast in the concrete binding fails.
   */
  @NonNull
  public final CompletedView sc;

  @NonNull
  public final TextView tvAllAnalysis;

  @NonNull
  public final TextView tvCorrectNumber;

  @NonNull
  public final TextView tvErrorAnalysis;

  @NonNull
  public final TextView tvErrorNumber;

  @NonNull
  public final TextView tvFinishEnd;

  @NonNull
  public final TextView tvNotAnswer;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTestName;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvWangyouLable;

  @NonNull
  public final TextView tvWangyouScore;

  /**
   * Parameters run in the alphabetical order of the field names (rvList, sc, then the tv views).
   * Twelve of them share the TextView type, so a subclass that swapped two of them would still
   * compile but bind the wrong view.
   */
  public FragmentResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList, CompletedView sc, TextView tvAllAnalysis, TextView tvCorrectNumber,
      TextView tvErrorAnalysis, TextView tvErrorNumber, TextView tvFinishEnd, TextView tvNotAnswer,
      TextView tvStart, TextView tvTestName, TextView tvTotal, TextView tvTotalTime,
      TextView tvWangyouLable, TextView tvWangyouScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.sc = sc;
    this.tvAllAnalysis = tvAllAnalysis;
    this.tvCorrectNumber = tvCorrectNumber;
    this.tvErrorAnalysis = tvErrorAnalysis;
    this.tvErrorNumber = tvErrorNumber;
    this.tvFinishEnd = tvFinishEnd;
    this.tvNotAnswer = tvNotAnswer;
    this.tvStart = tvStart;
    this.tvTestName = tvTestName;
    this.tvTotal = tvTotal;
    this.tvTotalTime = tvTotalTime;
    this.tvWangyouLable = tvWangyouLable;
    this.tvWangyouScore = tvWangyouScore;
  }

  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, via the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and otherwise passes the parent and the attach flag through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentResultBinding>inflateInternal(inflater, R.layout.fragment_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentResultBinding>inflateInternal(inflater, R.layout.fragment_result, null, false, component);
  }

  /**
   * Wraps an existing view tree inflated from fragment_result rather than inflating a new one.
   */
  public static FragmentResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the component first, matching the parameter order of the static ViewDataBinding.bind.
    return (FragmentResultBinding)bind(component, view, R.layout.fragment_result);
  }
}
