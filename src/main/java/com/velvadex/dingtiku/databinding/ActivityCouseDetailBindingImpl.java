/*
 * Supplies the concrete view wiring for the activity_couse_detail layout, plus the update
 * bookkeeping the binding base class expects. A static table maps each view id to a slot number
 * from 1 to 54. The public constructor has the library walk the view tree once and fill a 55-slot
 * array, with slot 0 holding the root. The private constructor then casts each slot to its view
 * type and passes it up in field order. No variables or expressions are bound, so update work
 * reduces to one dirty-flag field guarded by synchronized(this): invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * non-zero.
 */
package com.velvadex.dingtiku.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvadex.dingtiku.R;

public class ActivityCouseDetailBindingImpl extends ActivityCouseDetailBinding {

    /**
     * Null because no included layout gets its own nested binding, so mapBindings has no include
     * slots to fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view resource ids; values are slot indexes into the array mapBindings returns.
     * mapBindings looks each id up here while it walks the tree.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indexes run from 1 to 54 without gaps, and each id appears once. Slot 0 is absent
        // because the root is located by its tag, not through this table. Adding a view needs a
        // new entry here, a larger slot count in the public constructor, and a matching cast
        // argument in the private one.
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
        sViewsWithIds.put(R.id.app_layout, 36);
        sViewsWithIds.put(R.id.layout_top, 37);
        sViewsWithIds.put(R.id.tv_course_name, 38);
        sViewsWithIds.put(R.id.iv_couse_share, 39);
        sViewsWithIds.put(R.id.tv_sub_name, 40);
        sViewsWithIds.put(R.id.tv_course_class, 41);
        sViewsWithIds.put(R.id.tv_lecturer, 42);
        sViewsWithIds.put(R.id.layout_service_more, 43);
        sViewsWithIds.put(R.id.tv_server_name, 44);
        sViewsWithIds.put(R.id.iv_service_more, 45);
        sViewsWithIds.put(R.id.layout_give_more, 46);
        sViewsWithIds.put(R.id.tv_gift_name, 47);
        sViewsWithIds.put(R.id.iv_give_more, 48);
        sViewsWithIds.put(R.id.tab, 49);
        sViewsWithIds.put(R.id.viewpage, 50);
        sViewsWithIds.put(R.id.tv_price, 51);
        sViewsWithIds.put(R.id.tv_old_price, 52);
        sViewsWithIds.put(R.id.tv_customer, 53);
        sViewsWithIds.put(R.id.tv_order_confrim, 54);
    }
    /**
     * Slot 0 is cast to FrameLayout, so construction fails with a ClassCastException if the
     * layout's root is any other view type.
     */
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    /**
     * 55 is the slot count: 54 table entries plus the root in slot 0. mapBindings returns an array
     * of that length and leaves null any slot whose id it does not find.
     */
    public ActivityCouseDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast index comes from the table above. For example, app_layout maps to 36, so
     * bindings[36] goes first to match appLayout. view_layout maps to 1, so bindings[1] goes
     * second to last as viewLayout.
     */
    private ActivityCouseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is registered, which is why onFieldChange
        // below never has anything to react to.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[36]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[21]
            , (android.widget.FrameLayout) bindings[7]
            , (com.easefun.polyvsdk.cast.widget.PolyvScreencastSearchLayout) bindings[34]
            , (com.easefun.polyvsdk.cast.widget.PolyvScreencastSearchLayout) bindings[25]
            , (com.easefun.polyvsdk.cast.widget.PolyvScreencastStatusLayout) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[37]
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
            , (com.flyco.tablayout.SlidingTabLayout) bindings[49]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[41]
            , (com.velvadex.dingtiku.wight.TagTextView) bindings[38]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[40]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[50]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the library used to recognise the root while mapping, leaving the root's
        // plain tag free for other use.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so the library can later find the binding from
        // that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass. That pass runs later or when
        // executePendingBindings forces it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0x1 is ever set because there is nothing else to track, so a plain assignment
        // serves instead of OR-ing bits.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after leaving the synchronized block, so the monitor is not held while the rebind
        // is scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Trace: the field starts as all ones (0xffffffffffffffff) once the base constructor
        // returns. The constructor's invalidateAll sets it to 1, so this returns true until
        // executeBindings stores 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and ignores the value, reporting true, since this binding holds
        // no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero local fields registered, there is no observable whose change
        // could mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to write into views, so running the pass only clears the flags.
        // hasPendingBindings then reports false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
