/*
 * Typed handle to the views of R.layout.activity_my_couse_detail, a video screen built from the
 * Polyv SDK's player view, its overlays (light, volume, progress, error, route choice, questions,
 * audition, preview, marquee), screencast search and status panels, PPT directory panels, subtitle
 * text and a back button. The static inflate and bind methods hand the layout id to
 * ViewDataBinding, which produces the concrete subclass. That subclass finds each view and passes
 * it to the constructor, which stores it in a final public field. Callers then reach views through
 * these fields instead of findViewById.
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
import com.velvadex.dingtiku.R;

public abstract class ActivityMyCouseDetailBinding extends ViewDataBinding {
  /**
   * Each field below is assigned exactly once, by the constructor, and cannot be reassigned
   * afterwards. Callers needing a different view must inflate or bind again.
   */
  @NonNull
  public final ProgressBar auxiliaryLoadingProgress;

  @NonNull
  public final TextView cancelFlowPlayButton;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final FrameLayout flDanmu;

  @NonNull
  public final FrameLayout flMain;

  /**
   * flScreencastSearch and flScreencastSearchLand share a type and sit next to each other in the
   * constructor. Swapping them there would still compile but would wire up the wrong view.
   */
  @NonNull
  public final PolyvScreencastSearchLayout flScreencastSearch;

  @NonNull
  public final PolyvScreencastSearchLayout flScreencastSearchLand;

  @NonNull
  public final PolyvScreencastStatusLayout flScreencastStatus;

  /**
   * flowPlayButton and cancelFlowPlayButton are both TextViews inside the flow-play layout group.
   * They are distinguished only by position in the constructor's argument list.
   */
  @NonNull
  public final TextView flowPlayButton;

  @NonNull
  public final LinearLayout flowPlayLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVlmsCover;

  @NonNull
  public final PolyvLoadingLayout loadingLayout;

  @NonNull
  public final PolyvPlayerLogoView logoLayout;

  /**
   * The fields prefixed torlevo are the player and its overlay views, each typed to a distinct SDK
   * class except for the two PolyvPlayerAudioCoverView fields.
   */
  @NonNull
  public final PolyvAuxiliaryVideoView torlevoAuxiliaryVideoView;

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

  /**
   * It shares its type with torlevoCoverView, and the two fields refer to different views.
   */
  @NonNull
  public final PolyvPlayerAudioCoverView torlevoSourceAudioCover;

  /**
   * This is the main player view; the auxiliary video view above is a separate instance of a
   * different class.
   */
  @NonNull
  public final PolyvVideoView torlevoVideoView;

  /**
   * The land and port directory layouts are separate views of the same type. Updating one leaves
   * the other unchanged, so code changing the PPT directory has to handle each one.
   */
  @NonNull
  public final PolyvPPTDirLayout pptDirLayoutLand;

  @NonNull
  public final PolyvPPTDirLayout pptDirLayoutPort;

  @NonNull
  public final PolyvPPTErrorLayout pptErrorLayoutLand;

  /**
   * srt and topSrt are both plain TextViews, so only their argument order in the constructor keeps
   * them apart.
   */
  @NonNull
  public final TextView srt;

  @NonNull
  public final TextView topSrt;

  @NonNull
  public final RelativeLayout viewLayout;

  /**
   * Arguments are stored positionally, and several types repeat: FrameLayout, ImageView, TextView,
   * PolyvScreencastSearchLayout, PolyvPlayerAudioCoverView and PolyvPPTDirLayout. Reordering
   * parameters here without changing the subclass call would compile yet mix up views.
   * _localFieldCount goes to the base class as the number of observable fields it tracks.
   */
  public ActivityMyCouseDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar auxiliaryLoadingProgress, TextView cancelFlowPlayButton,
      TextView countDown, FrameLayout flDanmu, FrameLayout flMain,
      PolyvScreencastSearchLayout flScreencastSearch,
      PolyvScreencastSearchLayout flScreencastSearchLand,
      PolyvScreencastStatusLayout flScreencastStatus, TextView flowPlayButton,
      LinearLayout flowPlayLayout, ImageView ivBack, ImageView ivVlmsCover,
      PolyvLoadingLayout loadingLayout, PolyvPlayerLogoView logoLayout,
      PolyvAuxiliaryVideoView torlevoAuxiliaryVideoView, PolyvPlayerAudioCoverView torlevoCoverView,
      PolyvMarqueeView torlevoMarqueeView, PolyvPlayerAuditionView torlevoPlayerAuditionView,
      PolyvPlayerAuxiliaryView torlevoPlayerAuxiliaryView,
      PolyvPlayerPreviewView torlevoPlayerFirstStartView, PolyvPlayerLightView torlevoPlayerLightView,
      PolyvPlayerMediaController torlevoPlayerMediaController,
      PolyvPlayerPlayErrorView torlevoPlayerPlayErrorView,
      PolyvPlayerPlayRouteView torlevoPlayerPlayRouteView,
      PolyvPlayerProgressView torlevoPlayerProgressView,
      PolyvPlayerAnswerView torlevoPlayerQuestionView,
      PolyvTouchSpeedLayout torlevoPlayerTouchSpeedLayout,
      PolyvPlayerVolumeView torlevoPlayerVolumeView, PolyvPlayerAudioCoverView torlevoSourceAudioCover,
      PolyvVideoView torlevoVideoView, PolyvPPTDirLayout pptDirLayoutLand,
      PolyvPPTDirLayout pptDirLayoutPort, PolyvPPTErrorLayout pptErrorLayoutLand, TextView srt,
      TextView topSrt, RelativeLayout viewLayout) {
    // The base constructor must run before any field is set; Java requires super first, and the
    // base class needs the root and the component.
    super(_bindingComponent, _root, _localFieldCount);
    this.auxiliaryLoadingProgress = auxiliaryLoadingProgress;
    this.cancelFlowPlayButton = cancelFlowPlayButton;
    this.countDown = countDown;
    this.flDanmu = flDanmu;
    this.flMain = flMain;
    this.flScreencastSearch = flScreencastSearch;
    this.flScreencastSearchLand = flScreencastSearchLand;
    this.flScreencastStatus = flScreencastStatus;
    this.flowPlayButton = flowPlayButton;
    this.flowPlayLayout = flowPlayLayout;
    this.ivBack = ivBack;
    this.ivVlmsCover = ivVlmsCover;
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
    this.topSrt = topSrt;
    this.viewLayout = viewLayout;
  }

  @NonNull
  public static ActivityMyCouseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component. The two-argument overload then inflates with no parent and
    // without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyCouseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the app's default component and forwards to the four-argument overload, which does the
    // actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCouseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root, the parent's layout params are applied; attachToRoot decides whether
    // the view is also added to that parent.
    return ViewDataBinding.<ActivityMyCouseDetailBinding>inflateInternal(inflater, R.layout.activity_my_couse_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMyCouseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach return a detached view, so the caller must place it into a
    // window or parent itself.
    return ViewDataBinding.<ActivityMyCouseDetailBinding>inflateInternal(inflater, R.layout.activity_my_couse_detail, null, false, component);
  }

  public static ActivityMyCouseDetailBinding bind(@NonNull View view) {
    // Binds an existing view tree, such as one set with setContentView, instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCouseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here must match the layout that produced the view. The cast relies on
    // the library returning the binding class generated for that id.
    return (ActivityMyCouseDetailBinding)bind(component, view, R.layout.activity_my_couse_detail);
  }
}
