/*
 * Concrete binding for fragment_course_detail2, built by the data binding runtime around an
 * inflated root. The public constructor maps the tree into a three-slot array and passes the typed
 * views up: slot 0 is the root LinearLayout, and slots 1 and 2 are the views listed in
 * sViewsWithIds. With no variables or observables, the rebind cycle only sets, checks and clears
 * mDirtyFlags.
 */
package com.velvadex.dingtiku.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;

public class FragmentCourseDetail2BindingImpl extends FragmentCourseDetail2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers are slot indexes read back in the private constructor (segment from 1,
        // fl_main from 2), so both places must change together.
        sViewsWithIds.put(R.id.segment, 1);
        sViewsWithIds.put(R.id.fl_main, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCourseDetail2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array length: the root plus the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCourseDetail2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (com.velvadex.dingtiku.wight.SegmentControlView) bindings[1]
            );
        // Slot 0 holds the layout root; a different root element type in the XML would make this
        // cast throw at construction.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping has used it; setRootTag then stores this binding on
        // the root so it can be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough with no variables to track separately; any nonzero value reads
                // as pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules a later call to executeBindings rather than running it now.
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
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered (a local field count of 0 goes to the parent), so no
        // change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // no bound variables; only the dirty flag is cleared
        synchronized(this) {
            // Reset under the same lock as invalidateAll and hasPendingBindings, so all three see
            // a consistent value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
