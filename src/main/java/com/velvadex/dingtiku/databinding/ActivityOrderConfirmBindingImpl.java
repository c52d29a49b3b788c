/*
 * Binds the order confirmation layout: a static table maps 30 view IDs to slots 1 to 30, and
 * mapBindings fills a 31-slot array from the inflated tree. The private constructor casts each
 * slot into the matching ActivityOrderConfirmBinding field. The layout declares no variables, so
 * after construction the only state is mDirtyFlags, which invalidateAll sets and executeBindings
 * clears.
 */
package com.velvadex.dingtiku.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvadex.dingtiku.R;

public class ActivityOrderConfirmBindingImpl extends ActivityOrderConfirmBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The constructor reads slots back by these numbers. For example, R.id.tv_top_tip goes to
        // slot 1 and arrives as the tvTopTip argument, while R.id.iv_close goes to slot 22 and is
        // passed first as ivClose.
        sViewsWithIds.put(R.id.tv_top_tip, 1);
        sViewsWithIds.put(R.id.layout_address, 2);
        sViewsWithIds.put(R.id.layout_current_address, 3);
        sViewsWithIds.put(R.id.tv_select_address, 4);
        sViewsWithIds.put(R.id.layout_select_address, 5);
        sViewsWithIds.put(R.id.layout_video, 6);
        sViewsWithIds.put(R.id.round_img, 7);
        sViewsWithIds.put(R.id.tv_video_name, 8);
        sViewsWithIds.put(R.id.tv_vaild_data, 9);
        sViewsWithIds.put(R.id.tv_jiage, 10);
        sViewsWithIds.put(R.id.layout_course, 11);
        sViewsWithIds.put(R.id.tv_name, 12);
        sViewsWithIds.put(R.id.tv_course_name, 13);
        sViewsWithIds.put(R.id.tv_validity, 14);
        sViewsWithIds.put(R.id.layout_content, 15);
        sViewsWithIds.put(R.id.tv_order_price, 16);
        sViewsWithIds.put(R.id.tv_content, 17);
        sViewsWithIds.put(R.id.layout_gift, 18);
        sViewsWithIds.put(R.id.rv_gift, 19);
        sViewsWithIds.put(R.id.layout_coupon, 20);
        sViewsWithIds.put(R.id.tv_select_coupon, 21);
        sViewsWithIds.put(R.id.iv_close, 22);
        sViewsWithIds.put(R.id.layout_coin_price, 23);
        sViewsWithIds.put(R.id.tv_conin_price, 24);
        sViewsWithIds.put(R.id.tv_shop_old_price, 25);
        sViewsWithIds.put(R.id.tv_shop_final_price, 26);
        sViewsWithIds.put(R.id.tv_shippingTip, 27);
        sViewsWithIds.put(R.id.tv_final_price, 28);
        sViewsWithIds.put(R.id.tv_customer, 29);
        sViewsWithIds.put(R.id.tv_order_confrim, 30);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOrderConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the root in slot 0 plus the 30 mapped IDs, so an ID added to the table needs this
        // count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityOrderConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts mirror the superclass parameter list, which is alphabetical by field, so the
        // slot numbers jump around. Each one must equal the value its ID got in the static table,
        // or the cast fails or the wrong view is stored.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[20]
            , (com.lihang.ShadowLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[5]
            , (com.lihang.ShadowLayout) bindings[6]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping has used it; setRootTag then stores this
        // binding on the root for DataBindingUtil.getBinding.
        this.mboundView0.setTag(null);


        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings reports true until the first scheduled
        // executeBindings runs.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so any id is reported as set and nothing is kept.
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
            // There is nothing to evaluate, so running the bindings only resets the flag. The lock
            // matches the one in invalidateAll and hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set and is narrowed to 0x1 by the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
