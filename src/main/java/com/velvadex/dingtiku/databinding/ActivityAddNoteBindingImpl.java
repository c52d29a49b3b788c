/*
 * Concrete binding that maps a LinearLayout root and the et_note EditText from a two-slot array
 * into ActivityAddNoteBinding, then tracks whether a rebind is pending in one dirty-flag word. The
 * constructor tags the root and invalidates. executeBindings only clears the flags, since nothing
 * observed or set feeds the view.
 */
package com.velvadex.dingtiku.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.velvadex.dingtiku.R;

public class ActivityAddNoteBindingImpl extends ActivityAddNoteBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // et_note goes to slot 1, which the private constructor casts to EditText. The two must
        // stay in step.
        sViewsWithIds.put(R.id.et_note, 1);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityAddNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Two slots: 0 for the root and 1 for et_note.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityAddNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[1]
        );
        // initialize
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the root's plain tag from mapping, registers this binding on the root view, then
        // schedules the first rebind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 marks a full invalidation. hasPendingBindings reports true until
            // executeBindings resets the word to 0.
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
        // Every variable id is accepted and ignored; nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is nothing to observe and the answer is always no
        // change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all a rebind does, because no value is written to the
            // EditText.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
