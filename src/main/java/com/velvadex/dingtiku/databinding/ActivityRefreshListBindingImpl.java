/*
 * Concrete binding for the refresh-list layout, whose root is the TwinklingRefreshLayout itself.
 * It therefore keeps no separate root field, and the parent's refresh field is the root view.
 * mapBindings fills a two-slot array, the private constructor casts both slots into the parent's
 * fields, and an initial rebind is requested. With no layout variables, binding only clears the
 * dirty flag.
 */
package com.velvadex.dingtiku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.wight.TouchListView;

public class ActivityRefreshListBindingImpl extends ActivityRefreshListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only lv_list needs an id entry. The root is found without one and always sits in slot 0.
        sViewsWithIds.put(R.id.lv_list, 1);
    }

    public ActivityRefreshListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the refresh root in 0 and the list in 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityRefreshListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TouchListView) bindings[1]
            , (TwinklingRefreshLayout) bindings[0]
            );
        // The root here is the refresh layout, so its lookup tag is cleared through the inherited
        // field.
        this.refresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, because no variables exist. Any nonzero value counts as
                // a pending bind.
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
        // Ignores both arguments and returns true for every id, since the layout has no variables.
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
