/*
 * Concrete binding for FramgneZuotiBinding: the constructor walks the inflated tree once through
 * mapBindings, collects the root and thirty-one ID'd views, and passes the views to its parent.
 * The root is a NestedScrollView. The views include three custom views from the app's
 * view.exercise package, an EditText, a Button with a SeekBar and time labels, and a
 * NiceVideoPlayer. No expressions are bound, so the dirty flag only says whether a rebind is
 * pending. invalidateAll sets the flag, requestRebind schedules executeBindings, and
 * executeBindings just clears it.
 */
package com.velvadex.dingtiku.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.velvadex.dingtiku.R;

public class FramgneZuotiBindingImpl extends FramgneZuotiBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Nothing is included, so sIncludes stays null; the ID map that follows leaves slot 0 for
        // the root.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_qType is slot 1 and tv_look_note_list is slot 31, the highest.
        sViewsWithIds.put(R.id.tv_qType, 1);
        sViewsWithIds.put(R.id.tv_qScore, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.layout_answer_modlue, 4);
        sViewsWithIds.put(R.id.sinleview, 5);
        sViewsWithIds.put(R.id.mulitview, 6);
        sViewsWithIds.put(R.id.checkview, 7);
        sViewsWithIds.put(R.id.tv_wenda_modlue, 8);
        sViewsWithIds.put(R.id.et_content, 9);
        sViewsWithIds.put(R.id.tv_wenda1_modlue, 10);
        sViewsWithIds.put(R.id.layout_analysis, 11);
        sViewsWithIds.put(R.id.tv_answers_label, 12);
        sViewsWithIds.put(R.id.tv_answers, 13);
        sViewsWithIds.put(R.id.layout_myanswer, 14);
        sViewsWithIds.put(R.id.tv_my_answers_label, 15);
        sViewsWithIds.put(R.id.tv_myanswer, 16);
        sViewsWithIds.put(R.id.tv_qbzql, 17);
        sViewsWithIds.put(R.id.tv_qbzql_lable, 18);
        sViewsWithIds.put(R.id.tv_qbzd, 19);
        sViewsWithIds.put(R.id.tv_qbzd_lable, 20);
        sViewsWithIds.put(R.id.tv_analysis_lable, 21);
        sViewsWithIds.put(R.id.tv_analysis, 22);
        sViewsWithIds.put(R.id.layout_music, 23);
        sViewsWithIds.put(R.id.btn_play, 24);
        sViewsWithIds.put(R.id.tv_current_play_time, 25);
        sViewsWithIds.put(R.id.seekbar, 26);
        sViewsWithIds.put(R.id.tv_total_play_time, 27);
        sViewsWithIds.put(R.id.nice_video_player, 28);
        sViewsWithIds.put(R.id.tv_notetext_label, 29);
        sViewsWithIds.put(R.id.tv_notetext, 30);
        sViewsWithIds.put(R.id.tv_look_note_list, 31);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FramgneZuotiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count 32 is the root plus thirty-one IDs, one more than the highest slot (31).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private FramgneZuotiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: btn_play's slot 24
        // comes first and tv_qType's slot 1 is the twenty-third argument, so each cast selects its
        // slot by number. Twenty of the arguments are TextViews, so a swapped pair would compile
        // but bind the wrong view; the leading 0 is the count of observable fields.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[24]
                , (com.velvadex.dingtiku.view.exercise.TrueOrFlaseChoiceView) bindings[7]
                , (android.widget.EditText) bindings[9]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[14]
                , (com.velvadex.dingtiku.view.exercise.Multiplechoice) bindings[6]
                , (com.xiao.nicevideoplayer.NiceVideoPlayer) bindings[28]
                , (android.widget.SeekBar) bindings[26]
                , (com.velvadex.dingtiku.view.exercise.SingleChoiceView) bindings[5]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[8]
        );
        // initialize
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Unlike the other bindings in this package, the root here is a NestedScrollView. The tag
        // the layout left on it is cleared, and setRootTag then records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones start value with a single pending bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings take, so a
        // flag set on another thread is seen here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Keeps nothing and returns true for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, a field change never schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind: 0xffffffffffffffff at construction, 0x1 after
            // invalidateAll, and 0 here, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
