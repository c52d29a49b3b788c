/*
 * Concrete binding for item_choosing_subject. mapBindings fills a four-slot array from the view
 * tree, with the root LinearLayout in slot 0 and the three id-tagged views in slots 1 to 3. The
 * private constructor casts the id-tagged slots into the parent's fields and keeps the root in a
 * private field. No variables or observed fields exist, so executeBindings only clears the dirty
 * flag that invalidateAll sets.
 */
package com.velvadex.dingtiku.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.wight.MyGridView;

public class ItemChoosingSubjectBindingImpl extends ItemChoosingSubjectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The table order sets the slots: image 1, text 2, grid 3; slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 1);
        sViewsWithIds.put(R.id.tv_suject, 2);
        sViewsWithIds.put(R.id.mygrv, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ItemChoosingSubjectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the root slot plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemChoosingSubjectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, so the grid comes from slot 3 before the text
        // view from slot 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (MyGridView) bindings[3]
            , (TextView) bindings[2]
            );
        // The root LinearLayout stays private here because the abstract class exposes no field for
        // it.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain tag on the root after mapBindings has used it, so app code sees none.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called once every field is assigned, so the first scheduled rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers the whole binding, as there are no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as invalidateAll and executeBindings, so a change from another thread
        // is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing it, because the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist, so clearing the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
