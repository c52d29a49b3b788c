/*
 * Fills ActivityBaseBinding from activity_base and binds no variables. mapBindings walks the root
 * into a seven-entry array, using sViewsWithIds to place each view that has an id, and the private
 * constructor casts the entries into the parent's fields. The root is then tagged with this
 * binding. mDirtyFlags records only whether a rebind is pending: invalidateAll sets it, and
 * executeBindings clears it without writing to any view.
 */
package com.velvadex.dingtiku.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;

public class ActivityBaseBindingImpl extends ActivityBaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root LinearLayout; the ids take slots 1 to 6 in layout order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_base_title, 1);
    sViewsWithIds.put(R.id.tv_base_back, 2);
    sViewsWithIds.put(R.id.tv_base_title, 3);
    sViewsWithIds.put(R.id.tv_right_menu, 4);
    sViewsWithIds.put(R.id.fl_base_container, 5);
    sViewsWithIds.put(R.id.base_loading_layout, 6);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size of 7 must cover the highest index in sViewsWithIds, which is 6 for
    // base_loading_layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's (alphabetical) parameter order, not slot order.
    super(bindingComponent, root, 0
        , (com.velvadex.mymodule.view.loadinglayout.LoadingLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // Index 0 is the root LinearLayout, which has no id; it is kept only so its tag can be reset.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag ties the root view to this binding, so binding the same root again can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only dirty bit; setting it makes hasPendingBindings true until
        // executeBindings runs.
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
