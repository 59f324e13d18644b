/*
 * Binds activity_main by resolving the layout's views into an array once, handing them to the
 * parent's fields, and keeping a dirty-flag word that drives the rebind cycle. Construction maps
 * the views, tags the root, then marks the binding dirty and requests a rebind. No expressions are
 * evaluated, so executeBindings only clears the flags. hasPendingBindings therefore reports true
 * until that first pass runs.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take slots
   * 1 through 10 and mapBindings is asked for 11 slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set, so hasPendingBindings returns true from construction until
   * executeBindings clears it.
   */
  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_container, 1);
    sViewsWithIds.put(R.id.btn_add, 2);
    sViewsWithIds.put(R.id.bottomAppBar, 3);
    sViewsWithIds.put(R.id.ll_homepage, 4);
    sViewsWithIds.put(R.id.iv_homepage, 5);
    sViewsWithIds.put(R.id.tv_homepage, 6);
    sViewsWithIds.put(R.id.img_add, 7);
    sViewsWithIds.put(R.id.ll_preferences, 8);
    sViewsWithIds.put(R.id.img_settings, 9);
    sViewsWithIds.put(R.id.tv_settings, 10);
  }

  public ActivityMainBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityMainBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // coordinatorLayout is the root at slot 0. The other arguments follow the parent constructor's
    // order and use the slots from sViewsWithIds.
    super(bindingComponent, root, 0
        , (com.google.android.material.bottomappbar.BottomAppBar) bindings[3]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[10]
        );
    // Clears the root's lookup tag. setRootTag then stores this binding on the root so it can be
    // found from the view.
    this.coordinatorLayout.setTag(null);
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
      // Any nonzero value counts as pending, including the initial -1.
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
   * Only a default branch exists, and the parent was given zero local fields, so no observed
   * change ever asks for a rebind.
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
    // The write happens under the same lock that invalidateAll and hasPendingBindings use, so
    // threads see the flag word consistently.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
