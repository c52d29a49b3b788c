/*
 * Concrete binding for activity_info that maps seventeen view ids to array slots, casts each slot
 * to its view type and passes them to the abstract parent. The root, in slot 0, is a
 * NestedScrollView. A single dirty flag drives rebinding, but executeBindings only resets it, so
 * the class supplies view references and no bound data.
 */
package com.velvadex.dingtiku.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ActivityInfoBindingImpl extends ActivityInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 1 to 17 in the order listed, and slot 0 holds the root. For example,
        // tv_phone goes to slot 9, and the private constructor passes bindings[9] as the tvPhone
        // argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_headpic, 1);
        sViewsWithIds.put(R.id.iv_image, 2);
        sViewsWithIds.put(R.id.layout_nickname, 3);
        sViewsWithIds.put(R.id.tv_nickname, 4);
        sViewsWithIds.put(R.id.layout_sex, 5);
        sViewsWithIds.put(R.id.tv_sex, 6);
        sViewsWithIds.put(R.id.layout_signature, 7);
        sViewsWithIds.put(R.id.tv_signature, 8);
        sViewsWithIds.put(R.id.tv_phone, 9);
        sViewsWithIds.put(R.id.layout_email, 10);
        sViewsWithIds.put(R.id.tv_eamil, 11);
        sViewsWithIds.put(R.id.layout_pwd, 12);
        sViewsWithIds.put(R.id.layout_weixin, 13);
        sViewsWithIds.put(R.id.layout_top, 14);
        sViewsWithIds.put(R.id.tv_lable, 15);
        sViewsWithIds.put(R.id.tv_wexin, 16);
        sViewsWithIds.put(R.id.layout_address, 17);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;

    public ActivityInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the seventeen views with ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order so they match the parent's alphabetical parameters. For
        // example, layout_address is the last id in the table, slot 17, yet it is the second view
        // argument.
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[2]
            , (RelativeLayout) bindings[17]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[7]
            , (LinearLayout) bindings[14]
            , (RelativeLayout) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[15]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[16]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clears the mapping tag on the root. setRootTag then attaches this binding to it, so bind
        // on that view can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initialiser set all bits, and this resets the flag to 1 and requests a pass.
        // hasPendingBindings is therefore true until executeBindings runs.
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
        // Keeps nothing and reports true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroing the flag is the whole pass, since nothing in the layout takes bound values.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
