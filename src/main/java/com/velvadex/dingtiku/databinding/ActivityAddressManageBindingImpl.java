/*
 * Concrete binding for a FrameLayout root that holds an included activity_refresh_rvlist layout
 * and a tv_add_address TextView. The include is bound as a child ActivityRefreshRvlistBinding and
 * observed as local field 0, so invalidation, pending checks, lifecycle owner and execution all
 * cascade from this binding to the child. Two dirty bits are used: bit 1 for a full invalidation
 * and bit 0 for a change the child reports.
 */
package com.velvadex.dingtiku.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.velvadex.dingtiku.R;

public class ActivityAddressManageBindingImpl extends ActivityAddressManageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are three slots in total. The include hangs off the view in slot 0, and its
        // binding is placed in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
                , new String[]{"activity_refresh_rvlist"}
                , new int[]{1}
                , new int[]{R.layout.activity_refresh_rvlist});
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_add_address takes slot 2, the one cast to TextView in the private constructor.
        sViewsWithIds.put(R.id.tv_add_address, 2);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout rootLayout;

    public ActivityAddressManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Slot 0 is the root FrameLayout, slot 1 the child binding and slot 2 the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityAddressManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 makes room for observing the child binding as field 0.
        super(bindingComponent, root, 1
                , (com.velvadex.dingtiku.databinding.ActivityRefreshRvlistBinding) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // Links the child to this binding as its container. It runs after super so that include is
        // already assigned.
        setContainedBinding(this.include);
        // initialize
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 means a full invalidation and leaves bit 0 free for child changes.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind covers both layouts.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // 0.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the child observes the same lifecycle owner as this binding.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the include; any other id reports no change.
                return onChangeInclude((com.velvadex.dingtiku.databinding.ActivityRefreshRvlistBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInclude(com.velvadex.dingtiku.databinding.ActivityRefreshRvlistBinding Include, int fieldId) {
        switch (fieldId) {
            // Field id 0 stands for any change in the child and sets bit 0, so 0x2 after
            // construction becomes 0x3. Other field ids are ignored and return false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's flags are cleared, so one execute
        // pass covers both layouts.
        executeBindingsOn(include);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
