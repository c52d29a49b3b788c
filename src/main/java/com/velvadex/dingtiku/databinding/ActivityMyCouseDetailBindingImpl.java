/*
 * Binds the course detail activity layout: a static table maps 36 view IDs to slots 1 to 36 of the
 * array that mapBindings fills from the inflated tree, and slot 0 is the root LinearLayout. The
 * private constructor casts each slot to its view type and passes it to the superclass, then tags
 * the root and marks the binding dirty. The layout has no variables and no observed fields, so
 * rebinding only clears mDirtyFlags. The whole runtime cycle is invalidateAll setting the flag,
 * requestRebind scheduling work and executeBindings resetting it.
 */
package com.velvadex.dingtiku.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvadex.dingtiku.R;

public class ActivityMyCouseDetailBindingImpl extends ActivityMyCouseDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each ID's value is the slot that mapBindings writes the matching view into. Slots must
        // stay unique and below the 37 passed to mapBindings, because the constructor reads them
        // back by these same numbers. For example, R.id.auxiliary_loading_progress lands in slot
        // 19 and becomes the first view argument to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_layout, 1);
        sViewsWithIds.put(R.id.torlevo_video_view, 2);
        sViewsWithIds.put(R.id.torlevo_cover_view, 3);
        sViewsWithIds.put(R.id.loading_layout, 4);
        sViewsWithIds.put(R.id.logo_layout, 5);
        sViewsWithIds.put(R.id.torlevo_source_audio_cover, 6);
        sViewsWithIds.put(R.id.fl_danmu, 7);
        sViewsWithIds.put(R.id.srt, 8);
        sViewsWithIds.put(R.id.top_srt, 9);
        sViewsWithIds.put(R.id.torlevo_player_light_view, 10);
        sViewsWithIds.put(R.id.torlevo_player_volume_view, 11);
        sViewsWithIds.put(R.id.torlevo_player_progress_view, 12);
        sViewsWithIds.put(R.id.torlevo_player_touch_speed_layout, 13);
        sViewsWithIds.put(R.id.torlevo_marquee_view, 14);
        sViewsWithIds.put(R.id.torlevo_player_media_controller, 15);
        sViewsWithIds.put(R.id.torlevo_player_question_view, 16);
        sViewsWithIds.put(R.id.torlevo_player_audition_view, 17);
        sViewsWithIds.put(R.id.torlevo_auxiliary_video_view, 18);
        sViewsWithIds.put(R.id.auxiliary_loading_progress, 19);
        sViewsWithIds.put(R.id.torlevo_player_auxiliary_view, 20);
        sViewsWithIds.put(R.id.count_down, 21);
        sViewsWithIds.put(R.id.torlevo_player_first_start_view, 22);
        sViewsWithIds.put(R.id.iv_vlms_cover, 23);
        sViewsWithIds.put(R.id.fl_screencast_status, 24);
        sViewsWithIds.put(R.id.fl_screencast_search_land, 25);
        sViewsWithIds.put(R.id.ppt_dir_layout_land, 26);
        sViewsWithIds.put(R.id.flow_play_layout, 27);
        sViewsWithIds.put(R.id.flow_play_button, 28);
        sViewsWithIds.put(R.id.cancel_flow_play_button, 29);
        sViewsWithIds.put(R.id.torlevo_player_play_error_view, 30);
        sViewsWithIds.put(R.id.torlevo_player_play_route_view, 31);
        sViewsWithIds.put(R.id.ppt_error_layout_land, 32);
        sViewsWithIds.put(R.id.iv_back, 33);
        sViewsWithIds.put(R.id.fl_screencast_search, 34);
        sViewsWithIds.put(R.id.ppt_dir_layout_port, 35);
        sViewsWithIds.put(R.id.fl_main, 36);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMyCouseDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the array size: the root in slot 0 plus the 36 mapped IDs, so adding an ID to the
        // table means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityMyCouseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. The casts follow the superclass
        // constructor's parameter order, not slot order, so each slot number must match the ID
        // paired with it in the static table. A mismatch shows up as a ClassCastException or as a
        // view stored in the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[21]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[36]
            , (com.easefun.polyvsdk.cast.widget.PolyvScreencastSearchLayout) bindings[34]
            , (com.easefun.polyvsdk.cast.widget.PolyvScreencastSearchLayout) bindings[25]
            , (com.easefun.polyvsdk.cast.widget.PolyvScreencastStatusLayout) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[23]
            , (com.easefun.polyvsdk.view.PolyvLoadingLayout) bindings[4]
            , (com.easefun.polyvsdk.player.PolyvPlayerLogoView) bindings[5]
            , (com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView) bindings[18]
            , (com.easefun.polyvsdk.player.PolyvPlayerAudioCoverView) bindings[3]
            , (com.easefun.polyvsdk.marquee.PolyvMarqueeView) bindings[14]
            , (com.easefun.polyvsdk.player.PolyvPlayerAuditionView) bindings[17]
            , (com.easefun.polyvsdk.player.PolyvPlayerAuxiliaryView) bindings[20]
            , (com.easefun.polyvsdk.player.PolyvPlayerPreviewView) bindings[22]
            , (com.easefun.polyvsdk.player.PolyvPlayerLightView) bindings[10]
            , (com.easefun.polyvsdk.player.PolyvPlayerMediaController) bindings[15]
            , (com.easefun.polyvsdk.player.PolyvPlayerPlayErrorView) bindings[30]
            , (com.easefun.polyvsdk.player.PolyvPlayerPlayRouteView) bindings[31]
            , (com.easefun.polyvsdk.player.PolyvPlayerProgressView) bindings[12]
            , (com.easefun.polyvsdk.player.PolyvPlayerAnswerView) bindings[16]
            , (com.easefun.polyvsdk.view.PolyvTouchSpeedLayout) bindings[13]
            , (com.easefun.polyvsdk.player.PolyvPlayerVolumeView) bindings[11]
            , (com.easefun.polyvsdk.player.PolyvPlayerAudioCoverView) bindings[6]
            , (com.easefun.polyvsdk.video.PolyvVideoView) bindings[2]
            , (com.easefun.polyvsdk.ppt.PolyvPPTDirLayout) bindings[26]
            , (com.easefun.polyvsdk.ppt.PolyvPPTDirLayout) bindings[35]
            , (com.easefun.polyvsdk.ppt.PolyvPPTErrorLayout) bindings[32]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is found through its layout tag, which is cleared once mapping has used it.
        // setRootTag then stores this binding on the root, so DataBindingUtil.getBinding returns
        // this object for that view.
        this.mboundView0.setTag(null);


        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so hasPendingBindings reports true until the
        // first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables. The lock pairs with the one in
                // executeBindings, so a reset and a new invalidation cannot interleave.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it now;
        // executePendingBindings forces it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so any id is accepted and reported as set while nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (the local field count is 0), so no field change can trigger a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag, since there are no expressions and no views to update.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1 before the
     * binding is returned to callers.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
