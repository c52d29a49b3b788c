/*
 * Concrete binding for the order-detail layout. mapBindings walks the inflated tree into an array
 * whose slots are numbered by sViewsWithIds. The private constructor casts those slots into the
 * parent's typed fields. A single dirty flag in mDirtyFlags then tracks whether a rebind is
 * pending. The layout has no variables and no observed fields, so executeBindings has no
 * expressions to run and only clears the flag. Construction ends with invalidateAll, which sets
 * the flag and asks ViewDataBinding to schedule that rebind.
 */
package com.velvadex.dingtiku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;

public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding  {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root
     * NestedScrollView, so the ids take slots 1 to 27.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_pay_status, 1);
        sViewsWithIds.put(R.id.layout_video, 2);
        sViewsWithIds.put(R.id.round_img, 3);
        sViewsWithIds.put(R.id.tv_video_name, 4);
        sViewsWithIds.put(R.id.tv_vaild_data, 5);
        sViewsWithIds.put(R.id.tv_jiage, 6);
        sViewsWithIds.put(R.id.layout_course, 7);
        sViewsWithIds.put(R.id.tv_classifySubName, 8);
        sViewsWithIds.put(R.id.tv_courseInfoName, 9);
        sViewsWithIds.put(R.id.tv_validity, 10);
        sViewsWithIds.put(R.id.tv_order_number, 11);
        sViewsWithIds.put(R.id.tv_logistics, 12);
        sViewsWithIds.put(R.id.tv_create_time, 13);
        sViewsWithIds.put(R.id.layout_consignee, 14);
        sViewsWithIds.put(R.id.tv_consignee, 15);
        sViewsWithIds.put(R.id.tv_consignee_phone, 16);
        sViewsWithIds.put(R.id.tv_consignee_address_label, 17);
        sViewsWithIds.put(R.id.tv_consignee_address, 18);
        sViewsWithIds.put(R.id.tv_old_price, 19);
        sViewsWithIds.put(R.id.tv_coupon_price, 20);
        sViewsWithIds.put(R.id.tv_coin_price, 21);
        sViewsWithIds.put(R.id.tv_pay_way, 22);
        sViewsWithIds.put(R.id.tv_final_price, 23);
        sViewsWithIds.put(R.id.tv_chat, 24);
        sViewsWithIds.put(R.id.tv_study, 25);
        sViewsWithIds.put(R.id.tv_cancel_order, 26);
        sViewsWithIds.put(R.id.tv_pay, 27);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * The 28 passed to mapBindings is the array length: the root plus the 27 mapped ids. For
     * example, the view with id tv_pay lands at index 27 and later becomes tvPay.
     */
    public ActivityOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the parent constructor's parameter order, not the slot order. For example,
     * layoutConsignee comes first but is read from slot 14.
     */
    private ActivityOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (com.lihang.ShadowLayout) bindings[7]
            , (com.lihang.ShadowLayout) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        // The root element has no id in sViewsWithIds, so it is fetched from slot 0. Its tag is
        // cleared once the tree has been mapped.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root so the binding can be found from the view later.
        setRootTag(root);
        // Runs last so that every field is assigned before a rebind is requested.
        invalidateAll();
    }

    /**
     * 0x1L is the only flag bit this binding uses. requestRebind schedules executeBindings instead
     * of running it right away.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from invalidateAll until executeBindings resets the flag, and also before the first
     * rebind, because the field starts with all bits set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so any variableId is ignored and the result is true
     * regardless of its value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, so a change never causes a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no binding expressions to evaluate; clearing the flag is the whole rebind, and
     * afterward hasPendingBindings returns false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, so the binding counts as pending from the start. The constructor's
     * invalidateAll narrows it to 0x1L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
