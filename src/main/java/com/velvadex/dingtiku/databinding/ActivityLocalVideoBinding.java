/*
 * Holds typed, final references to the identified views of the activity_local_video layout, a
 * video screen built mostly from player, screencast and slide-directory widgets plus a few plain
 * Android views. Callers get an instance only through the static bind and inflate methods. These
 * pass the layout id to ViewDataBinding so it can build the concrete subclass, which then calls
 * the constructor with each view in declared parameter order. The short overloads supply
 * DataBindingUtil's default component and delegate to the deprecated overloads that take it
 * explicitly, so every path ends in ViewDataBinding.bind or inflateInternal.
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

public abstract class ActivityLocalVideoBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar auxiliaryLoadingProgress;

  @NonNull
  public final TextView cancelFlowPlayButton;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final FrameLayout flDanmu;

  /**
   * flScreencastSearch and flScreencastSearchLand share one type, so swapping their slots in the
   * subclass's casts would compile and run while wiring the wrong view to each field.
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
  public final ImageView ivVlmsCover;

  @NonNull
  public final PolyvLoadingLayout loadingLayout;

  @NonNull
  public final PolyvPlayerLogoView logoLayout;

  @NonNull
  public final PolyvAuxiliaryVideoView torlevoAuxiliaryVideoView;

  /**
   * torlevoCoverView and torlevoSourceAudioCover are both PolyvPlayerAudioCoverView, filled from
   * slots 3 and 6 in the subclass, and only those slot numbers tell them apart.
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
   * The land and port directory layouts share a type and are told apart only by the id each is
   * looked up with; the error layout has a land field and no port counterpart in this binding.
   */
  @NonNull
  public final PolyvPPTDirLayout pptDirLayoutLand;

  @NonNull
  public final PolyvPPTDirLayout pptDirLayoutPort;

  @NonNull
  public final PolyvPPTErrorLayout pptErrorLayoutLand;

  /**
   * srt and topSrt are plain TextViews filled from adjacent slots, 8 and 9, in the subclass's id
   * table.
   */
  @NonNull
  public final TextView srt;

  @NonNull
  public final TextView topSrt;

  @NonNull
  public final RelativeLayout viewLayout;

  /**
   * Stores each view as given, with no null check. The subclass passes views in exactly this
   * parameter order, so adding, removing or reordering a parameter needs the matching change in
   * its cast list.
   */
  public ActivityLocalVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar auxiliaryLoadingProgress, TextView cancelFlowPlayButton, TextView countDown,
      FrameLayout flDanmu, PolyvScreencastSearchLayout flScreencastSearch,
      PolyvScreencastSearchLayout flScreencastSearchLand,
      PolyvScreencastStatusLayout flScreencastStatus, TextView flowPlayButton,
      LinearLayout flowPlayLayout, ImageView ivVlmsCover, PolyvLoadingLayout loadingLayout,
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
      PolyvPPTErrorLayout pptErrorLayoutLand, TextView srt, TextView topSrt,
      RelativeLayout viewLayout) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes zero,
    // so no observable field is ever watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.auxiliaryLoadingProgress = auxiliaryLoadingProgress;
    this.cancelFlowPlayButton = cancelFlowPlayButton;
    this.countDown = countDown;
    this.flDanmu = flDanmu;
    this.flScreencastSearch = flScreencastSearch;
    this.flScreencastSearchLand = flScreencastSearchLand;
    this.flScreencastStatus = flScreencastStatus;
    this.flowPlayButton = flowPlayButton;
    this.flowPlayLayout = flowPlayLayout;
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

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ActivityLocalVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * As with LayoutInflater, attachToRoot true adds the new view to root, while false only uses
   * root to resolve layout parameters.
   */
  @NonNull
  public static ActivityLocalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id so the base class can pick the binding class registered for
   * activity_local_video; the cast relies on that layout mapping to a subclass of this type.
   */
  @Deprecated
  public static ActivityLocalVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLocalVideoBinding)bind(component, view, R.layout.activity_local_video);
  }

  /**
   * Every inflate overload ends here or in the two-argument deprecated form below, and both go
   * through inflateInternal with this layout id.
   */
  @Deprecated
  @NonNull
  public static ActivityLocalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityLocalVideoBinding)inflateInternal(inflater, R.layout.activity_local_video, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new view is detached and its layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityLocalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with a null root and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityLocalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityLocalVideoBinding)inflateInternal(inflater, R.layout.activity_local_video, null, false, component);
  }
}
