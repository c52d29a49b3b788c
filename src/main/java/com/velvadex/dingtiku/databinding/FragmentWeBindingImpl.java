/*
 * Builds a FragmentWeBinding from an inflated view tree. The public constructor has mapBindings
 * walk the tree and collect the root plus the 22 views listed in sViewsWithIds into an array. The
 * private constructor then casts each slot to its widget type and passes it to the superclass
 * fields. No variables or observable fields are bound, so the binding cycle only moves
 * mDirtyFlags: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package com.velvadex.dingtiku.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentWeBindingImpl extends FragmentWeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view ID to its slot in the bindings array. Slot 0 belongs to the root, so
        // numbering starts at 1, and each number must match the bindings[] index the private
        // constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velvadex.dingtiku.R.id.layout_info, 1);
        sViewsWithIds.put(com.velvadex.dingtiku.R.id.iv_image, 2);
        sViewsWithIds.put(com.velvadex.dingtiku.R.id.tv_name, 3);
        sViewsWithIds.put(com.velvadex.dingtiku.R.id.tv_signature, 4);
        sViewsWithIds.put(com.velvadex.dingtiku.R.id.layout_message, 5);
        sViewsWithIds.put(com.velvadex.dingtiku.R.id.tv_point, 6);
        sViewsWithIds.put(com.velvadex.dingtiku.R.id.layout_coupon, 7);
        sViewsWithIds.put(com.velvadex.dingtiku.R.id.layout_active, 8);
        sViewsWithIds.put(com.velvadex.dingtiku.R.id.layout_tongji, 9);
        sViewsWithIds.put(com.velvadex.dingtiku.R.id.iv_setting, 10);
        sViewsWithIds.put(com.velvadex.dingtiku.R.id.layout_my_course, 11);
        sViewsWithIds.put(com.velvadex.dingtiku.R.id.layout_my_tiku, 12);
        sViewsWithIds.put(com.velvadex.dingtiku.R.id.layout_cache, 13);
        sViewsWithIds.put(com.velvadex.dingtiku.R.id.layout_answer_questions, 14);
        sViewsWithIds.put(com.velvadex.dingtiku.R.id.layout_order, 15);
        sViewsWithIds.put(com.velvadex.dingtiku.R.id.layout_address, 16);
        sViewsWithIds.put(com.velvadex.dingtiku.R.id.layout_wallet, 17);
        sViewsWithIds.put(com.velvadex.dingtiku.R.id.layout_logistics, 18);
        sViewsWithIds.put(com.velvadex.dingtiku.R.id.layout_kemu, 19);
        sViewsWithIds.put(com.velvadex.dingtiku.R.id.layout_my_note, 20);
        sViewsWithIds.put(com.velvadex.dingtiku.R.id.layout_update, 21);
        sViewsWithIds.put(com.velvadex.dingtiku.R.id.tv_code_viersion, 22);
    }

    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentWeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 23 is the root at slot 0 plus the IDs numbered 1 to 22; it must cover
        // the largest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private FragmentWeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, iv_image
        // was put at slot 2, so bindings[2] becomes the RoundedImageView first argument. If the
        // layout holds a different widget type at an ID, the cast throws ClassCastException here.
        super(bindingComponent, root, 0
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.RelativeLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's plain tag, then setRootTag records this binding on the root so later
        // lookups from that view return this same binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock keeps this write consistent with the flag reads and writes in
            // hasPendingBindings and executeBindings, which may run on another thread.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from invalidateAll until executeBindings runs; the initial all-ones
            // value also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so the value is ignored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists and no change ever requests a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flag is the whole rebind and
            // makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
