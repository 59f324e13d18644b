/*
 * Fills in the preview binding. The constructor maps the root and three id-marked views into a
 * four-slot array, passes three of them to the base class, and requests the first binding pass.
 * The layout has no variables or observed fields, so the dirty flag only tracks whether that pass
 * has run. invalidateAll sets it and executeBindings clears it, both under the instance lock.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.briverex.ticker.R;

/**
 * The preview screen's binding: the root at slot 0 and three views found by id; no variables.
 */
public class ActivityWidgetsPreviewBindingImpl extends ActivityWidgetsPreviewBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  /**
   * Slot 0 holds the root, so wallpaper_image, back_button and tutorial_button take slots 1 to 3
   * of the four requested from mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.wallpaper_image, 1);
    sViewsWithIds.put(R.id.back_button, 2);
    sViewsWithIds.put(R.id.tutorial_button, 3);
  }

  public ActivityWidgetsPreviewBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityWidgetsPreviewBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // The base order is back button, tutorial button, wallpaper, so the slots are passed as 2, 3,
    // 1. A wrong index would cast the wrong view; for example, putting slot 2 where the TextView
    // belongs throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind. hasPendingBindings stays true until
    // executeBindings runs.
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    // The layout has no variables, so every id is reported as unknown.
    return false;
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
