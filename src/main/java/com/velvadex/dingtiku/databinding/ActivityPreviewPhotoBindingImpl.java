/*
 * Binds the photo-preview layout, whose root is a LinearLayout holding a HackyViewPager, and it
 * has no layout variables to bind. The public constructor walks the inflated tree once through
 * mapBindings. The private constructor casts the views it found into the parent's fields, then
 * calls invalidateAll to schedule a first bind pass. That pass only clears the dirty flag.
 */
package com.velvadex.dingtiku.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.wight.HackyViewPager;

public class ActivityPreviewPhotoBindingImpl extends ActivityPreviewPhotoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The value is the view's slot in the bindings array, so the view with id viewPager lands
        // in bindings[1]; slot 0 always holds the root.
        sViewsWithIds.put(R.id.viewPager, 1);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityPreviewPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the bindings array: one slot for the root plus one for the view pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityPreviewPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (HackyViewPager) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the tag that mapBindings used to find the root. setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The layout has no variables, so only bit 0 is used. Any nonzero value means a
                // rebind is pending, and executeBindings resets it to 0.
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

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
