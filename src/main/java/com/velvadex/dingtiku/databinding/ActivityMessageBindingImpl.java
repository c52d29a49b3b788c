/*
 * Concrete binding for activity_message that owns a nested binding for the included
 * activity_refresh_rvlist and keeps it in step. The include is registered as observed local field
 * 0, and a change on it sets bit 0x1 in mDirtyFlags. invalidateAll sets bit 0x2 and also
 * invalidates the include. hasPendingBindings reports true if either this binding or the include
 * has work. executeBindings clears its own flags before running the include's bindings.
 */
package com.velvadex.dingtiku.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.velvadex.dingtiku.R;

public class ActivityMessageBindingImpl extends ActivityMessageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The two slots match the count passed to mapBindings. setIncludes states that the view in
        // slot 0 (the root) contains activity_refresh_rvlist, whose binding goes into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0
                , new String[]{"activity_refresh_rvlist"}
                , new int[]{1}
                , new int[]{R.layout.activity_refresh_rvlist});
        // No plain views have ids to map; the include is the only slot besides the root.
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. It reserves id 0 for the include so that onFieldChange
        // receives its changes.
        super(bindingComponent, root, 1
                , (com.velvadex.dingtiku.databinding.ActivityRefreshRvlistBinding) bindings[1]
        );
        // Registers this binding as the include's container, so rebind requests from the include
        // are routed through this binding.
        setContainedBinding(this.include);
        // initialize
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2, separate from bit 0x1 that onChangeInclude sets; either bit makes
            // hasPendingBindings return true.
            mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so a full refresh also reaches the nested views.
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
        // Checked outside the lock. The include keeps its own flags, so this binding can be clean
        // while the nested one still has work.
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
        // Forwards the owner so the nested binding observes the same lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the include registered in the constructor; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeInclude((com.velvadex.dingtiku.databinding.ActivityRefreshRvlistBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInclude(com.velvadex.dingtiku.databinding.ActivityRefreshRvlistBinding Include, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the whole nested binding as changed and sets bit 0x1. Other field
            // ids leave the flags alone and return false.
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
        // Runs after the flags are cleared, so the include's pending work still executes even
        // though this binding writes no views of its own.
        executeBindingsOn(include);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
