/*
 * Concrete binding for framgnet_no_buy_study. The constructor walks the inflated tree once into a
 * 13-slot array, keeps the LinearLayout root from slot 0, and passes the twelve id views to the
 * superclass in its alphabetical field order. A dirty-flag word under the instance lock marks a
 * pending rebind; nothing is bound from data, so executeBindings only clears it.
 */
package com.velvadex.dingtiku.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.velvadex.dingtiku.R;

public class FramgnetNoBuyStudyBindingImpl extends FramgnetNoBuyStudyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id has a fixed slot from 1 to 12, which the constructor's casts rely on; slot 0 is
        // the root, hence 13 entries below.
        sViewsWithIds.put(R.id.tv_course_name, 1);
        sViewsWithIds.put(R.id.tv_sub_name, 2);
        sViewsWithIds.put(R.id.tv_price, 3);
        sViewsWithIds.put(R.id.tv_old_price, 4);
        sViewsWithIds.put(R.id.tv_lecturer, 5);
        sViewsWithIds.put(R.id.tv_course_class, 6);
        sViewsWithIds.put(R.id.layout_service_more, 7);
        sViewsWithIds.put(R.id.tv_server_name, 8);
        sViewsWithIds.put(R.id.layout_give_more, 9);
        sViewsWithIds.put(R.id.rv_gift_name, 10);
        sViewsWithIds.put(R.id.tab, 11);
        sViewsWithIds.put(R.id.viewpage, 12);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public FramgnetNoBuyStudyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 13 must equal the highest slot in sViewsWithIds plus one for the root, or
        // bindings[12] would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FramgnetNoBuyStudyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the reordering: bindings[9] (layout_give_more) comes first as layoutGiveMore,
        // and bindings[1] (tv_course_name) is cast to TagTextView for tvCourseName.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (com.flyco.tablayout.SlidingTabLayout) bindings[11]
                , (android.widget.TextView) bindings[6]
                , (com.velvadex.dingtiku.wight.TagTextView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (androidx.viewpager.widget.ViewPager) bindings[12]
        );
        // initialize
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0 in place of the all-ones start value, so hasPendingBindings reports
            // true until executeBindings resets it.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
