/*
 * Finds the eight named views in one pass under a FrameLayout root and keeps a flag word showing
 * whether a rebind is pending. The constructor hands the mapped slots to the parent in its
 * parameter order, clears the root's layout tag, attaches itself to the root and invalidates.
 * executeBindings only resets the flags.
 */
package com.velvadex.dingtiku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;

public class FragmentHavaBuyBindingImpl extends FragmentHavaBuyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots follow the order listed here, from task_completed_view at 1 to iv_add at 8; slot 0 is
    // the root.
    sViewsWithIds.put(R.id.task_completed_view, 1);
    sViewsWithIds.put(R.id.tv_name, 2);
    sViewsWithIds.put(R.id.tv_course_name, 3);
    sViewsWithIds.put(R.id.tv_end_time, 4);
    sViewsWithIds.put(R.id.tv_down, 5);
    sViewsWithIds.put(R.id.tab, 6);
    sViewsWithIds.put(R.id.viewpage, 7);
    sViewsWithIds.put(R.id.iv_add, 8);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public FragmentHavaBuyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root plus eight ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentHavaBuyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, ivAdd comes first in the parent's list and iv_add was given slot 8, so
    // bindings[8] is passed first.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[8]
        , (com.flyco.tablayout.SlidingTabLayout) bindings[6]
        , (com.velvadex.dingtiku.wight.CompletedView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (androidx.viewpager.widget.ViewPager) bindings[7]
        );
    // Slot 0 is cast to FrameLayout, so the layout's root must be one.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed values, so this never schedules a rebind.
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
