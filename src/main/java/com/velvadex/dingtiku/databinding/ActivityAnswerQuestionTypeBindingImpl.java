/*
 * Concrete binding that maps a LinearLayout root, modiftTabLayout and the vp ViewPager from a
 * three-slot array into ActivityAnswerQuestionTypeBinding. A single dirty bit tracks whether a
 * rebind is pending. The constructor sets the bit and executeBindings clears it; nothing else sets
 * it, because no variables or observed fields exist.
 */
package com.velvadex.dingtiku.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.velvadex.dingtiku.R;

public class ActivityAnswerQuestionTypeBindingImpl extends ActivityAnswerQuestionTypeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers feed the casts in the private constructor, so slot 1 must stay the
        // ModifyTabLayout and slot 2 the ViewPager.
        sViewsWithIds.put(R.id.modiftTabLayout, 1);
        sViewsWithIds.put(R.id.vp, 2);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityAnswerQuestionTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Three slots: 0 is the root LinearLayout, and 1 and 2 are the mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityAnswerQuestionTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.velvadex.dingtiku.wight.ModifyTabLayout) bindings[1]
                , (androidx.viewpager.widget.ViewPager) bindings[2]
        );
        // initialize
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain mapping tag, records this binding on the root view, and marks
        // everything dirty so the first rebind is requested.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used. It overwrites the all-ones starting value, and
            // hasPendingBindings stays true until executeBindings resets it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id and value are accepted, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change can dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view receives a value, so resetting the flags completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
