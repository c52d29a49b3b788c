/*
 * Concrete binding for the recharge layout, with a LinearLayout root and five views found by id.
 * The public constructor maps the tree into a six-slot array. The private constructor casts the
 * slots into the parent's fields and then requests an initial rebind. The layout has no variables,
 * so the bind pass only clears the dirty flag, and setVariable and onFieldChange do nothing.
 */
package com.velvadex.dingtiku.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.wight.MyGridView;

public class ActivityRechargeBindingImpl extends ActivityRechargeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The numbers are slots in the bindings array, from 1 to 5; slot 0 is the root
        // LinearLayout.
        sViewsWithIds.put(R.id.iv_gold, 1);
        sViewsWithIds.put(R.id.mygrv, 2);
        sViewsWithIds.put(R.id.mgv_pay, 3);
        sViewsWithIds.put(R.id.iv_pay_money, 4);
        sViewsWithIds.put(R.id.btn_pay, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityRechargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root plus the five ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityRechargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the slot order: bindings[5] (btn_pay) becomes btnPay,
        // and bindings[2] (mygrv) becomes mygrv, the last argument.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (MyGridView) bindings[3]
            , (MyGridView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the root's lookup tag before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 marks the one pending bind. hasPendingBindings reports true until
                // executeBindings sets the flag back to 0.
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
        // There are no variable ids for this layout, so the arguments go unused and true is
        // returned.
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
