/*
 * Concrete binding for activity_over_cache2. mapBindings fills a six-slot array that follows
 * sViewsWithIds, and the constructor casts the slots into the parent's fields. One dirty flag
 * marks a pending rebind. No variables or observed fields exist, so executeBindings only clears
 * the flag, and setVariable accepts any id. invalidateAll at the end of construction sets the flag
 * and requests the first rebind.
 */
package com.velvadex.dingtiku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;

public class ActivityOverCache2BindingImpl extends ActivityOverCache2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 0 is the root LinearLayout. The five ids take slots 1 to 5, so mapBindings is told the
     * length is 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.tv_back2, 2);
        sViewsWithIds.put(R.id.segment, 3);
        sViewsWithIds.put(R.id.tv_right_menu, 4);
        sViewsWithIds.put(R.id.fl_main, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * For example, the view with id fl_main is stored at index 5 and becomes flMain.
     */
    public ActivityOverCache2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the parent's parameter order: flMain first from slot 5, then segment from
     * slot 3.
     */
    private ActivityOverCache2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (com.velvadex.dingtiku.wight.SegmentControlView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.velvadex.dingtiku.wight.IconTextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is the root element, which has no id in sViewsWithIds. Its tag is cleared after
        // mapping, and setRootTag then stores this binding on root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single flag bit 0x1L under this binding's lock and schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expressions are bound, so resetting the flag is all a rebind does; afterward
     * hasPendingBindings reports false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x1L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
