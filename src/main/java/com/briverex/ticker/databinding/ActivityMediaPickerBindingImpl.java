/*
 * Binds activity_media_picker by resolving the root ConstraintLayout and three child views into an
 * array. The children go to the parent's fields and the root is kept privately. The dirty flags
 * only gate the rebind cycle: construction sets them and requests a rebind, and executeBindings
 * just clears them because nothing is bound from variables.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

public class ActivityMediaPickerBindingImpl extends ActivityMediaPickerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Ids map to slots 1 to 3. Slot 0 is the root, hence the four slots passed to mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * The root view, taken from bindings[0] and held apart from the public fields.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * All bits are set until the first executeBindings, so hasPendingBindings starts out true.
   */
  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tab_layout, 1);
    sViewsWithIds.put(R.id.btn_close, 2);
    sViewsWithIds.put(R.id.view_pager, 3);
  }

  public ActivityMediaPickerBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityMediaPickerBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (com.google.android.material.tabs.TabLayout) bindings[1]
        , (androidx.viewpager2.widget.ViewPager2) bindings[3]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag mapBindings used to find the root. setRootTag then attaches this binding to
    // root.
    this.rootLayout.setTag(null);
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

  /**
   * Reads the flags under the lock; any nonzero value means a pass is still owed.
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

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  /**
   * No observable fields were registered (the count passed up is 0), so this never requests a
   * rebind.
   */
  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    switch (localFieldId) {
    default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    // There is nothing to evaluate, so the pass only resets the flags under the shared lock.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
