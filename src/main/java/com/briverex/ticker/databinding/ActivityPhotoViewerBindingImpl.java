/*
 * Binds activity_photo_viewer by resolving a root ConstraintLayout and three children into a
 * four-slot array. The children go to the parent's fields and the root is kept privately.
 * Construction marks the binding dirty and requests a rebind. executeBindings only clears the
 * flags because no expressions are bound, so hasPendingBindings is true only until that pass.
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

public class ActivityPhotoViewerBindingImpl extends ActivityPhotoViewerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * photo_view is slot 1, btn_back slot 2 and btn_save slot 3. Slot 0 is reserved for the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * The initial -1 has every bit set, so a pass is pending from the start.
   */
  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.photo_view, 1);
    sViewsWithIds.put(R.id.btn_back, 2);
    sViewsWithIds.put(R.id.btn_save, 3);
  }

  public ActivityPhotoViewerBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityPhotoViewerBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order: btnBack is slot 2, btnSave
    // slot 3 and photoView slot 1. A wrong index would fail the cast or bind the wrong view.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (com.github.chrisbanes.photoview.PhotoView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's lookup tag before setRootTag stores this binding on it.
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
   * Only a default branch exists and zero local fields were registered, so this always returns
   * false.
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
    // Resets the flags under the lock used by invalidateAll and hasPendingBindings; nothing else
    // is evaluated.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
