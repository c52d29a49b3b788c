/*
 * Holds the ten id-bearing views of activity_dtk: a Toolbar with back, title and right-menu views,
 * a ShadowLayout card, a name label, a ProgressBar with a progress TextView, a RecyclerView and a
 * Button. Callers get an instance through the static inflate or bind methods, each of which passes
 * this layout's id to ViewDataBinding. The concrete subclass supplies all ten views once, in the
 * constructor, and the fields never change after that.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.velvadex.dingtiku.R;

public abstract class ActivityDtkBinding extends ViewDataBinding {
  @NonNull
  public final Button btnHand;

  @NonNull
  public final ShadowLayout cardView;

  @NonNull
  public final ProgressBar pgbPercentage;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final TextView tvCurrentProess;

  @NonNull
  public final TextView tvRightMenu;

  @NonNull
  public final TextView tvTestinfoName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the alphabetical order of the field names, btnHand through tvTitle, not the
   * order in the layout. A subclass passing views in another order would store them under the
   * wrong fields or fail the parameter types.
   */
  public ActivityDtkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnHand, ShadowLayout cardView, ProgressBar pgbPercentage, RecyclerView rvList,
      Toolbar toolBar, ImageView tvBack, TextView tvCurrentProess, TextView tvRightMenu,
      TextView tvTestinfoName, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHand = btnHand;
    this.cardView = cardView;
    this.pgbPercentage = pgbPercentage;
    this.rvList = rvList;
    this.toolBar = toolBar;
    this.tvBack = tvBack;
    this.tvCurrentProess = tvCurrentProess;
    this.tvRightMenu = tvRightMenu;
    this.tvTestinfoName = tvTestinfoName;
    this.tvTitle = tvTitle;
  }

  /**
   * Supplies DataBindingUtil's default component, which may be null. attachToRoot decides whether
   * the inflated tree joins root.
   */
  @NonNull
  public static ActivityDtkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the result is unattached and its root layout params are not
   * resolved against a container.
   */
  @NonNull
  public static ActivityDtkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every parent-taking inflate path arrives here. inflateInternal inflates activity_dtk and
   * returns the matching binding.
   */
  @Deprecated
  @NonNull
  public static ActivityDtkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDtkBinding>inflateInternal(inflater, R.layout.activity_dtk, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDtkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDtkBinding>inflateInternal(inflater, R.layout.activity_dtk, null, false, component);
  }

  /**
   * The given view must be the root of an inflated activity_dtk layout. The default component is
   * used.
   */
  public static ActivityDtkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDtkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDtkBinding)bind(component, view, R.layout.activity_dtk);
  }
}
