/*
 * Concrete binding for fragment_question: mapBindings walks the inflated tree once and fills an
 * eleven-slot array. Slot 0 is the root LinearLayout, and slots 1 to 10 are the views whose IDs
 * are listed in sViewsWithIds. The private constructor casts each slot and passes the views in the
 * parent's alphabetical parameter order. No expressions are bound, so the dirty flag only tracks
 * whether a rebind is pending, and executeBindings just clears it.
 */
package com.velvadex.dingtiku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;

public class FragmentQuestionBindingImpl extends FragmentQuestionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers differ from the parent's parameter order: tv_title is slot 1 but the seventh
    // argument, so the constructor below picks each slot by number.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.refresh, 2);
    sViewsWithIds.put(R.id.tv_subject_title, 3);
    sViewsWithIds.put(R.id.tv_corrent, 4);
    sViewsWithIds.put(R.id.tv_total_number, 5);
    sViewsWithIds.put(R.id.tv_today_number, 6);
    sViewsWithIds.put(R.id.vp_modul_sub, 7);
    sViewsWithIds.put(R.id.ll_dot, 8);
    sViewsWithIds.put(R.id.tv_delete_record, 9);
    sViewsWithIds.put(R.id.rv_record, 10);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 11 is the root plus ten ID'd views, one more than the highest slot (10).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observable local fields, so onFieldChange has nothing to track. For
    // example, ll_dot lives in slot 8 but goes first, because llDot sorts first among the field
    // names.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[8]
        , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (androidx.viewpager.widget.ViewPager) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Removes the tag the layout left on the root, then setRootTag records this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value reads as pending in hasPendingBindings; requestRebind then schedules
        // executeBindings.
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
    // Nothing is kept, and true is returned for any id.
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
      // With no bound expressions, clearing the flags is the whole rebind, after which
      // hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
