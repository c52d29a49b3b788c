/*
 * Gives activity code typed, final references to the views of the activity_couse_detail layout, so
 * player widgets, course text fields, tabs and the pager are reached without lookups by id.
 * Callers get an instance from one of the static inflate methods, which build a new view tree, or
 * from bind, which wraps a tree that already exists. Both paths end in the data binding library,
 * which picks the concrete subclass registered for the layout resource and runs its constructor.
 * That constructor supplies every view to the constructor here in one fixed positional order, and
 * each field is set once and never reassigned.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.easefun.polyvsdk.cast.widget.PolyvScreencastSearchLayout;
import com.easefun.polyvsdk.cast.widget.PolyvScreencastStatusLayout;
import com.easefun.polyvsdk.marquee.PolyvMarqueeView;
import com.easefun.polyvsdk.player.PolyvPlayerAnswerView;
import com.easefun.polyvsdk.player.PolyvPlayerAudioCoverView;
import com.easefun.polyvsdk.player.PolyvPlayerAuditionView;
import com.easefun.polyvsdk.player.PolyvPlayerAuxiliaryView;
import com.easefun.polyvsdk.player.PolyvPlayerLightView;
import com.easefun.polyvsdk.player.PolyvPlayerLogoView;
import com.easefun.polyvsdk.player.PolyvPlayerMediaController;
import com.easefun.polyvsdk.player.PolyvPlayerPlayErrorView;
import com.easefun.polyvsdk.player.PolyvPlayerPlayRouteView;
import com.easefun.polyvsdk.player.PolyvPlayerPreviewView;
import com.easefun.polyvsdk.player.PolyvPlayerProgressView;
import com.easefun.polyvsdk.player.PolyvPlayerVolumeView;
import com.easefun.polyvsdk.ppt.PolyvPPTDirLayout;
import com.easefun.polyvsdk.ppt.PolyvPPTErrorLayout;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.easefun.polyvsdk.view.PolyvLoadingLayout;
import com.easefun.polyvsdk.view.PolyvTouchSpeedLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.wight.TagTextView;

/**
 * Abstract, so only the layout-specific subclass builds it. Code that holds this type sees the
 * view fields and the ViewDataBinding lifecycle, such as getRoot and executePendingBindings, but
 * none of the slot mapping.
 */
public abstract class ActivityCouseDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appLayout;

  @NonNull
  public final ProgressBar auxiliaryLoadingProgress;

  @NonNull
  public final TextView cancelFlowPlayButton;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final FrameLayout flDanmu;

  /**
   * This field and flScreencastSearchLand share one type and differ only by view id. Code must
   * pick the one it needs by field name, not by type.
   */
  @NonNull
  public final PolyvScreencastSearchLayout flScreencastSearch;

  @NonNull
  public final PolyvScreencastSearchLayout flScreencastSearchLand;

  @NonNull
  public final PolyvScreencastStatusLayout flScreencastStatus;

  @NonNull
  public final TextView flowPlayButton;

  @NonNull
  public final LinearLayout flowPlayLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCouseShare;

  @NonNull
  public final ImageView ivGiveMore;

  @NonNull
  public final ImageView ivServiceMore;

  @NonNull
  public final ImageView ivVlmsCover;

  @NonNull
  public final LinearLayout layoutGiveMore;

  @NonNull
  public final LinearLayout layoutServiceMore;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final PolyvLoadingLayout loadingLayout;

  @NonNull
  public final PolyvPlayerLogoView logoLayout;

  @NonNull
  public final PolyvAuxiliaryVideoView torlevoAuxiliaryVideoView;

  /**
   * torlevoCoverView and torlevoSourceAudioCover are both PolyvPlayerAudioCoverView and are told
   * apart only by id.
   */
  @NonNull
  public final PolyvPlayerAudioCoverView torlevoCoverView;

  @NonNull
  public final PolyvMarqueeView torlevoMarqueeView;

  @NonNull
  public final PolyvPlayerAuditionView torlevoPlayerAuditionView;

  @NonNull
  public final PolyvPlayerAuxiliaryView torlevoPlayerAuxiliaryView;

  @NonNull
  public final PolyvPlayerPreviewView torlevoPlayerFirstStartView;

  @NonNull
  public final PolyvPlayerLightView torlevoPlayerLightView;

  @NonNull
  public final PolyvPlayerMediaController torlevoPlayerMediaController;

  @NonNull
  public final PolyvPlayerPlayErrorView torlevoPlayerPlayErrorView;

  @NonNull
  public final PolyvPlayerPlayRouteView torlevoPlayerPlayRouteView;

  @NonNull
  public final PolyvPlayerProgressView torlevoPlayerProgressView;

  @NonNull
  public final PolyvPlayerAnswerView torlevoPlayerQuestionView;

  @NonNull
  public final PolyvTouchSpeedLayout torlevoPlayerTouchSpeedLayout;

  @NonNull
  public final PolyvPlayerVolumeView torlevoPlayerVolumeView;

  @NonNull
  public final PolyvPlayerAudioCoverView torlevoSourceAudioCover;

  @NonNull
  public final PolyvVideoView torlevoVideoView;

  /**
   * The Land and Port directory layouts share a type and are distinguished only by the ids
   * ppt_dir_layout_land and ppt_dir_layout_port.
   */
  @NonNull
  public final PolyvPPTDirLayout pptDirLayoutLand;

  @NonNull
  public final PolyvPPTDirLayout pptDirLayoutPort;

  @NonNull
  public final PolyvPPTErrorLayout pptErrorLayoutLand;

  @NonNull
  public final TextView srt;

  @NonNull
  public final SlidingTabLayout tab;

  @NonNull
  public final TextView topSrt;

  @NonNull
  public final TextView tvCourseClass;

  /**
   * This is the only field typed with the app's own TagTextView; the other text fields are plain
   * TextViews. Methods that exist only on TagTextView are reachable through this field alone.
   */
  @NonNull
  public final TagTextView tvCourseName;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvLecturer;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvOrderConfrim;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvServerName;

  @NonNull
  public final TextView tvSubName;

  @NonNull
  public final RelativeLayout viewLayout;

  @NonNull
  public final ViewPager viewpage;

  /**
   * Receives every view positionally, in the same order as the fields are declared. Fourteen
   * parameters are plain TextView and five are ImageView, so passing two of them in swapped order
   * still compiles and silently wires the wrong view to a field. _localFieldCount is the number of
   * observable fields the binding tracks and is forwarded unchanged.
   */
  public ActivityCouseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appLayout, ProgressBar auxiliaryLoadingProgress,
      TextView cancelFlowPlayButton, TextView countDown, FrameLayout flDanmu,
      PolyvScreencastSearchLayout flScreencastSearch,
      PolyvScreencastSearchLayout flScreencastSearchLand,
      PolyvScreencastStatusLayout flScreencastStatus, TextView flowPlayButton,
      LinearLayout flowPlayLayout, ImageView ivBack, ImageView ivCouseShare, ImageView ivGiveMore,
      ImageView ivServiceMore, ImageView ivVlmsCover, LinearLayout layoutGiveMore,
      LinearLayout layoutServiceMore, LinearLayout layoutTop, PolyvLoadingLayout loadingLayout,
      PolyvPlayerLogoView logoLayout, PolyvAuxiliaryVideoView torlevoAuxiliaryVideoView,
      PolyvPlayerAudioCoverView torlevoCoverView, PolyvMarqueeView torlevoMarqueeView,
      PolyvPlayerAuditionView torlevoPlayerAuditionView,
      PolyvPlayerAuxiliaryView torlevoPlayerAuxiliaryView,
      PolyvPlayerPreviewView torlevoPlayerFirstStartView, PolyvPlayerLightView torlevoPlayerLightView,
      PolyvPlayerMediaController torlevoPlayerMediaController,
      PolyvPlayerPlayErrorView torlevoPlayerPlayErrorView,
      PolyvPlayerPlayRouteView torlevoPlayerPlayRouteView,
      PolyvPlayerProgressView torlevoPlayerProgressView, PolyvPlayerAnswerView torlevoPlayerQuestionView,
      PolyvTouchSpeedLayout torlevoPlayerTouchSpeedLayout,
      PolyvPlayerVolumeView torlevoPlayerVolumeView,
      PolyvPlayerAudioCoverView torlevoSourceAudioCover, PolyvVideoView torlevoVideoView,
      PolyvPPTDirLayout pptDirLayoutLand, PolyvPPTDirLayout pptDirLayoutPort,
      PolyvPPTErrorLayout pptErrorLayoutLand, TextView srt, SlidingTabLayout tab, TextView topSrt,
      TextView tvCourseClass, TagTextView tvCourseName, TextView tvCustomer, TextView tvGiftName,
      TextView tvLecturer, TextView tvOldPrice, TextView tvOrderConfrim, TextView tvPrice,
      TextView tvServerName, TextView tvSubName, RelativeLayout viewLayout, ViewPager viewpage) {
    // Java requires the base constructor to run first. It records the root view and the binding
    // component before any field here is filled.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain assignments with no checks: whatever the caller passes, including null, ends up in the
    // field.
    this.appLayout = appLayout;
    this.auxiliaryLoadingProgress = auxiliaryLoadingProgress;
    this.cancelFlowPlayButton = cancelFlowPlayButton;
    this.countDown = countDown;
    this.flDanmu = flDanmu;
    this.flScreencastSearch = flScreencastSearch;
    this.flScreencastSearchLand = flScreencastSearchLand;
    this.flScreencastStatus = flScreencastStatus;
    this.flowPlayButton = flowPlayButton;
    this.flowPlayLayout = flowPlayLayout;
    this.ivBack = ivBack;
    this.ivCouseShare = ivCouseShare;
    this.ivGiveMore = ivGiveMore;
    this.ivServiceMore = ivServiceMore;
    this.ivVlmsCover = ivVlmsCover;
    this.layoutGiveMore = layoutGiveMore;
    this.layoutServiceMore = layoutServiceMore;
    this.layoutTop = layoutTop;
    this.loadingLayout = loadingLayout;
    this.logoLayout = logoLayout;
    this.torlevoAuxiliaryVideoView = torlevoAuxiliaryVideoView;
    this.torlevoCoverView = torlevoCoverView;
    this.torlevoMarqueeView = torlevoMarqueeView;
    this.torlevoPlayerAuditionView = torlevoPlayerAuditionView;
    this.torlevoPlayerAuxiliaryView = torlevoPlayerAuxiliaryView;
    this.torlevoPlayerFirstStartView = torlevoPlayerFirstStartView;
    this.torlevoPlayerLightView = torlevoPlayerLightView;
    this.torlevoPlayerMediaController = torlevoPlayerMediaController;
    this.torlevoPlayerPlayErrorView = torlevoPlayerPlayErrorView;
    this.torlevoPlayerPlayRouteView = torlevoPlayerPlayRouteView;
    this.torlevoPlayerProgressView = torlevoPlayerProgressView;
    this.torlevoPlayerQuestionView = torlevoPlayerQuestionView;
    this.torlevoPlayerTouchSpeedLayout = torlevoPlayerTouchSpeedLayout;
    this.torlevoPlayerVolumeView = torlevoPlayerVolumeView;
    this.torlevoSourceAudioCover = torlevoSourceAudioCover;
    this.torlevoVideoView = torlevoVideoView;
    this.pptDirLayoutLand = pptDirLayoutLand;
    this.pptDirLayoutPort = pptDirLayoutPort;
    this.pptErrorLayoutLand = pptErrorLayoutLand;
    this.srt = srt;
    this.tab = tab;
    this.topSrt = topSrt;
    this.tvCourseClass = tvCourseClass;
    this.tvCourseName = tvCourseName;
    this.tvCustomer = tvCustomer;
    this.tvGiftName = tvGiftName;
    this.tvLecturer = tvLecturer;
    this.tvOldPrice = tvOldPrice;
    this.tvOrderConfrim = tvOrderConfrim;
    this.tvPrice = tvPrice;
    this.tvServerName = tvServerName;
    this.tvSubName = tvSubName;
    this.viewLayout = viewLayout;
    this.viewpage = viewpage;
  }

  /**
   * Builds a new, unattached view tree. The call chain is this method, then the overload taking a
   * component, then inflateInternal with a null parent and attachToRoot false.
   */
  @NonNull
  public static ActivityCouseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent returns the component registered globally through DataBindingUtil, or
    // null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When a parent is given and attachToRoot is false, LayoutInflater uses the parent only to build
   * layout params for the root, and the caller adds the view itself. When attachToRoot is true,
   * the root is added to the parent during inflation.
   */
  @NonNull
  public static ActivityCouseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller pass a component explicitly. The non-deprecated overloads reach the same call
   * with the default component instead.
   */
  @NonNull
  @Deprecated
  public static ActivityCouseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_couse_detail and returns the binding the library
    // maps to that layout id, typed as this class.
    return ViewDataBinding.<ActivityCouseDetailBinding>inflateInternal(inflater, R.layout.activity_couse_detail, root, attachToRoot, component);
  }

  /**
   * Same as above with no parent, so the root gets no parent-derived layout params until it is
   * attached somewhere.
   */
  @NonNull
  @Deprecated
  public static ActivityCouseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCouseDetailBinding>inflateInternal(inflater, R.layout.activity_couse_detail, null, false, component);
  }

  /**
   * For a view tree already inflated from activity_couse_detail, for example by setContentView. It
   * builds the binding over those existing views instead of inflating again.
   */
  public static ActivityCouseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCouseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create over the view, and the result
    // is cast back to this type.
    return (ActivityCouseDetailBinding)bind(component, view, R.layout.activity_couse_detail);
  }
}
