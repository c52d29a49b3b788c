/*
 * Concrete binding for fragment_result: mapBindings walks the inflated tree once into a
 * fifteen-slot array. Slot 0 is the root LinearLayout, and slots 1 to 14 are the views registered
 * in sViewsWithIds. The private constructor casts each slot and hands them to the parent in its
 * alphabetical parameter order. It then clears the root's layout tag, tags the root with this
 * binding and marks the binding dirty. With nothing to bind, the dirty flag only records that a
 * rebind is pending.
 */
package com.velvadex.dingtiku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;

public class FragmentResultBindingImpl extends FragmentResultBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps view IDs to array slots: tv_test_name gets 1 and tv_start gets 14, while slot 0 stays
    // the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_test_name, 1);
    sViewsWithIds.put(R.id.sc, 2);
    sViewsWithIds.put(R.id.tv_wangyou_lable, 3);
    sViewsWithIds.put(R.id.tv_wangyou_score, 4);
    sViewsWithIds.put(R.id.tv_total, 5);
    sViewsWithIds.put(R.id.tv_correct_number, 6);
    sViewsWithIds.put(R.id.tv_error_number, 7);
    sViewsWithIds.put(R.id.tv_not_answer, 8);
    sViewsWithIds.put(R.id.tv_total_time, 9);
    sViewsWithIds.put(R.id.tv_finish_end, 10);
    sViewsWithIds.put(R.id.rv_list, 11);
    sViewsWithIds.put(R.id.tv_error_analysis, 12);
    sViewsWithIds.put(R.id.tv_all_analysis, 13);
    sViewsWithIds.put(R.id.tv_start, 14);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 15 is the root plus fourteen IDs; it must stay one more than the highest slot
    // (14).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private FragmentResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order and argument order differ: rv_list sits in slot 11 but comes first, and
    // tv_test_name (slot 1) is the tenth argument, so each cast picks its slot by number.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (com.velvadex.dingtiku.wight.CompletedView) bindings[2]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag the layout left on the root before setRootTag stores this binding there.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Resets the flags to a single pending bit; requestRebind schedules executeBindings, which
        // clears it.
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
    // Keeps nothing and returns true whatever the id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count is 0), so no field change ever
    // triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The all-ones start value becomes 1 in the constructor and 0 here, after which
      // hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
