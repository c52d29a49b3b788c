/*
 * Fills the ItemSetionBinding fields by mapping the inflated view tree into a three-slot array. It
 * then keeps one dirty bit that only records whether a rebind is pending. The constructor runs
 * mapBindings, passes the slots to the base constructor, tags the root and marks the binding
 * dirty. executeBindings later clears that flag and sets nothing on any view.
 */
package com.velvadex.dingtiku.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;

public class ItemSetionBindingImpl extends ItemSetionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 holds the
        // root, so ids start at 1, and the size 3 passed below must cover the highest slot, 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_suj_title, 1);
        sViewsWithIds.put(R.id.viewline, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemSetionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSetionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (View) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag on the root view before setRootTag stores this binding against the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer has already run, because it runs right after super returns.
        // So invalidateAll narrows all bits to the single bit 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against executeBindings on another thread; requestRebind is
        // called after the lock is released.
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
            // Stores nothing and returns true for every variableId and value, including null.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor was given zero local fields, so no field change ever marks this
        // binding dirty.
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the pending flag, so hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
