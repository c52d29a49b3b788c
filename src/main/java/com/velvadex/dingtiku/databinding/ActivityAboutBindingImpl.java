/*
 * Concrete binding for activity_about, with no variables or expressions. It maps the layout's
 * id-bearing views into an array and hands them to the parent constructor. It keeps a dirty-flag
 * word that only records whether a rebind is pending. invalidateAll sets that word and requests a
 * rebind; executeBindings only clears it.
 */
package com.velvadex.dingtiku.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.wight.IconTextView;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id maps to a slot in the bindings array. Slot 0 is the root LinearLayout, so 1 to 5 go
    // to the named views and mapBindings gets a count of 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_back, 1);
    sViewsWithIds.put(R.id.tv_desc, 2);
    sViewsWithIds.put(R.id.tv_banben, 3);
    sViewsWithIds.put(R.id.tv_web, 4);
    sViewsWithIds.put(R.id.tv_copyright, 5);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in constructor order, not slot order: bindings[3] (tv_banben) becomes
    // tvBanben and bindings[2] (tv_desc) becomes tvDesc. Changing either list means keeping the
    // two matched.
    super(bindingComponent, root, 0
        , (com.velvadex.dingtiku.wight.IconTextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
