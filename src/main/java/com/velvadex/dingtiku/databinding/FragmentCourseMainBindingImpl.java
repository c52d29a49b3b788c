/*
 * Concrete binding for fragment_course_main that maps an inflated LinearLayout root into an
 * eight-slot array and casts each slot to the view type its parent field expects. sViewsWithIds
 * fixes which id lands in which slot, with slot 0 as the root. Nothing is bound to data. After
 * construction the binding only moves mDirtyFlags between 1 (set by invalidateAll) and 0 (cleared
 * by executeBindings), and hasPendingBindings reports whether it is nonzero.
 */
package com.velvadex.dingtiku.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;

public class FragmentCourseMainBindingImpl extends FragmentCourseMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the numbering here, not the field order; the private constructor reads
        // tv_title from 1, fl_model from 6, ft_layout from 7 and so on.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.layout_right, 2);
        sViewsWithIds.put(R.id.tab, 3);
        sViewsWithIds.put(R.id.tv_filter, 4);
        sViewsWithIds.put(R.id.vp, 5);
        sViewsWithIds.put(R.id.fl_model, 6);
        sViewsWithIds.put(R.id.ft_layout, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCourseMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root plus the seven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCourseMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the parent's parameter order, so the slot indexes jump around; each
        // index must match sViewsWithIds or a cast throws or the wrong view lands in a field.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (com.velvadex.dingtiku.wight.flowtaglayout.FlowTagLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on it for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Defers the actual pass; until it runs, hasPendingBindings returns true.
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
        // no bound variables; only the dirty flag is cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
