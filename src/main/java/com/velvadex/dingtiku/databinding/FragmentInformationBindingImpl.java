/*
 * Links the included activity_refresh_rvlist binding to this one, so invalidation, pending checks,
 * the lifecycle owner and execution all reach it. The constructor takes the nested binding from
 * slot 1, registers it with setContainedBinding, clears the root's tag, attaches itself and
 * invalidates both bindings. A change reported by the nested binding arrives in onFieldChange with
 * local id 0 and sets bit 0x1. executeBindings clears all flags and then runs the nested binding's
 * pending work.
 */
package com.velvadex.dingtiku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.velvadex.dingtiku.R;

public class FragmentInformationBindingImpl extends FragmentInformationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Size 2 matches the bindings array; the include sits inside slot 0, the root, and fills slot
    // 1 with its own layout.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0
        , new String[] {"activity_refresh_rvlist"}
        , new int[] {1}
        , new int[] {R.layout.activity_refresh_rvlist});
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is one local field, the nested binding, tracked as local id 0.
    super(bindingComponent, root, 1
        , (com.velvadex.dingtiku.databinding.ActivityRefreshRvlistBinding) bindings[1]
        );
    setContainedBinding(this.include);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full invalidation; bit 0x1 is kept for changes reported by the include.
        mDirtyFlags = 0x2L;
    }
    include.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the nested binding counts as pending here.
    if (include.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    include.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeInclude((com.velvadex.dingtiku.databinding.ActivityRefreshRvlistBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeInclude(com.velvadex.dingtiku.databinding.ActivityRefreshRvlistBinding Include, int fieldId) {
    // Only field id 0 marks this binding dirty; any other id returns false and schedules nothing.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // This runs after the flags are cleared, so the include's pending bindings execute in the same
    // pass.
    executeBindingsOn(include);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
