/*
 * Fills a FramentExerciseBinding from an inflated view tree. mapBindings places the root in slot 0
 * and the seven views listed in sViewsWithIds in slots 1 to 7, and the private constructor casts
 * each slot into the superclass fields. There are no variables or observable fields, so binding
 * reduces to setting mDirtyFlags in invalidateAll and clearing it in executeBindings.
 */
package com.velvadex.dingtiku.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FramentExerciseBindingImpl extends FramentExerciseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These slot numbers must match the bindings[] indexes read by the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velvadex.dingtiku.R.id.tv_title, 1);
        sViewsWithIds.put(com.velvadex.dingtiku.R.id.layout_right, 2);
        sViewsWithIds.put(com.velvadex.dingtiku.R.id.iv_message, 3);
        sViewsWithIds.put(com.velvadex.dingtiku.R.id.tv_point, 4);
        sViewsWithIds.put(com.velvadex.dingtiku.R.id.refresh, 5);
        sViewsWithIds.put(com.velvadex.dingtiku.R.id.nested_sv, 6);
        sViewsWithIds.put(com.velvadex.dingtiku.R.id.layout_exerciseHeaderView, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FramentExerciseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 8 covers the root at slot 0 plus the IDs numbered 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FramentExerciseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. For example, iv_message was put at slot
        // 3, so bindings[3] is cast to ImageView and becomes ivMessage. A mismatched widget type
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.velvadex.dingtiku.view.ExerciseHeaderView) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is the root itself, cast to LinearLayout and kept only in this private field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with the single dirty bit before the rebind
                // is requested.
                mDirtyFlags = 0x1L;
        }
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
        // No variables are declared, so the value is ignored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to evaluate, clearing the flag ends the rebind, and hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
