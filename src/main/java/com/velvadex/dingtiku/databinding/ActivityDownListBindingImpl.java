/*
 * Fills the activity_down_list binding from a single pass over the inflated tree, sending each
 * found view to the parent constructor. With no variables in the layout, mDirtyFlags only tracks
 * whether a rebind is pending. It is set in the constructor, cleared by executeBindings, and
 * guarded by synchronizing on this object.
 */
package com.velvadex.dingtiku.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;

public class ActivityDownListBindingImpl extends ActivityDownListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 of the bindings array belongs to the root, so the three ids take slots 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lv_list, 1);
        sViewsWithIds.put(R.id.cdt_look, 2);
        sViewsWithIds.put(R.id.cdt_download, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDownListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 4 holds the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityDownListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order differs from the slot numbers. bindings[3] (cdt_download) comes first and
        // bindings[1] (lv_list) comes last, following the parent's alphabetical parameters.
        super(bindingComponent, root, 0
            , (com.velvadex.dingtiku.wight.CenterDrawableTextView) bindings[3]
            , (com.velvadex.dingtiku.wight.CenterDrawableTextView) bindings[2]
            , (android.widget.ExpandableListView) bindings[1]
            );
        // Casting slot 0 requires the layout's root to be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaching the binding to the root view lets a later lookup on that view find this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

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
            // Any non-zero value means invalidateAll ran after the last executeBindings, so a
            // rebind is still pending.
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

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag, because no view takes a value from an expression.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
