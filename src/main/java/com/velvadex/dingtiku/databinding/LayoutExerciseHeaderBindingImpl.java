/*
 * Binds the exercise header layout. One mapBindings pass fills an 11-slot array: the root at slot
 * 0 and ten id views at slots 1 to 10. The constructor then hands those views to the superclass in
 * its alphabetical field order rather than slot order. There are no variables or observable
 * fields, so rebinding only resets mDirtyFlags, which invalidateAll sets.
 */
package com.velvadex.dingtiku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;

public class LayoutExerciseHeaderBindingImpl extends LayoutExerciseHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow this insertion order, from madview 1 to rv_beikao 10. Adding an id requires
        // a new slot and a larger array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.madview, 1);
        sViewsWithIds.put(R.id.vp_classfiy_sub, 2);
        sViewsWithIds.put(R.id.ll_dot, 3);
        sViewsWithIds.put(R.id.rv_adv_course, 4);
        sViewsWithIds.put(R.id.layout_course_remmend, 5);
        sViewsWithIds.put(R.id.rv_remmend_course, 6);
        sViewsWithIds.put(R.id.layout_course, 7);
        sViewsWithIds.put(R.id.rv_course, 8);
        sViewsWithIds.put(R.id.layout_beikao, 9);
        sViewsWithIds.put(R.id.rv_beikao, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutExerciseHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the highest slot (10) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutExerciseHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's field order. For example, layoutBeikao reads slot 9,
        // llDot slot 3, madview slot 1 and vpClassfiySub slot 2. Swapping two slots of the same
        // type would still compile but would bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (com.velvadex.dingtiku.wight.MyAdvertView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the plain tag that marked the root for mapBindings.
        this.mboundView0.setTag(null);
        // Stores this binding on root for later bind calls.
        setRootTag(root);
        // Sets the dirty bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released, so scheduling does not hold this monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from construction until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variableId without keeping the value.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the superclass was given no observable fields to watch.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so only the flags are reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
