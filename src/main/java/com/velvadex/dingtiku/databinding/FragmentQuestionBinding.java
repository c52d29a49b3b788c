/*
 * Gives typed handles to ten views of fragment_question (a refresh container, a RecyclerView, a
 * ViewPager, a LinearLayout and six TextViews), plus static factories. Each inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.fragment_question, and each bind overload ends
 * in ViewDataBinding.bind, with the result cast to this type. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). The concrete subclass finds the views and passes them to
 * the constructor, so every field is fixed once the binding exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import com.velvadex.dingtiku.R;

/**
 * Binding for fragment_question.
 */
public abstract class FragmentQuestionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDot;

  /**
   * Typed as a third-party refresh layout rather than a platform view, so the layout must declare
   * that same class for the subclass's cast to succeed.
   */
  @NonNull
  public final TwinklingRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TextView tvCorrent;

  @NonNull
  public final TextView tvDeleteRecord;

  @NonNull
  public final TextView tvSubjectTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTodayNumber;

  @NonNull
  public final TextView tvTotalNumber;

  @NonNull
  public final ViewPager vpModulSub;

  /**
   * Parameters follow the alphabetical order of the field names, not their position in the layout.
   * The subclass relies on this order when it passes its cast slots, so adding a view means
   * changing both classes.
   */
  public FragmentQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDot, TwinklingRefreshLayout refresh, RecyclerView rvRecord,
      TextView tvCorrent, TextView tvDeleteRecord, TextView tvSubjectTitle, TextView tvTitle,
      TextView tvTodayNumber, TextView tvTotalNumber, ViewPager vpModulSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDot = llDot;
    this.refresh = refresh;
    this.rvRecord = rvRecord;
    this.tvCorrent = tvCorrent;
    this.tvDeleteRecord = tvDeleteRecord;
    this.tvSubjectTitle = tvSubjectTitle;
    this.tvTitle = tvTitle;
    this.tvTodayNumber = tvTodayNumber;
    this.tvTotalNumber = tvTotalNumber;
    this.vpModulSub = vpModulSub;
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this overload when a parent is known: the parent supplies layout params, and attachToRoot
   * decides whether the new view is added to it at once.
   */
  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both overloads that take a component are marked deprecated; the overloads that are not
   * deprecated forward here or below with the default component.
   */
  @NonNull
  @Deprecated
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuestionBinding>inflateInternal(inflater, R.layout.fragment_question, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQuestionBinding>inflateInternal(inflater, R.layout.fragment_question, null, false, component);
  }

  public static FragmentQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentQuestionBinding)bind(component, view, R.layout.fragment_question);
  }
}
