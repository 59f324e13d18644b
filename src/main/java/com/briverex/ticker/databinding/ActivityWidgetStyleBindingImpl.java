/*
 * Connects the style picker layout to its binding. The constructor collects the root and three
 * id-marked views into a four-slot array, hands them to the base class, and requests a first
 * binding pass. A single dirty-flag word, guarded by the instance lock, records whether a pass is
 * pending: invalidateAll sets it and executeBindings clears it. No view here takes a value from
 * the view model.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.ViewModel;

import com.briverex.ticker.R;

/**
 * The style picker's binding, in the form the data binding compiler gives a layout whose views are
 * only found by id: the root (the style container) at slot 0, the other three views by id.
 */
public class ActivityWidgetStyleBindingImpl extends ActivityWidgetStyleBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the three
   * ids take slots 1 to 3 and mapBindings is asked for 4 slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1, so hasPendingBindings reports true even before the constructor's invalidateAll
   * runs.
   */
  private long mDirtyFlags = -1;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.style_icon, 1);
    sViewsWithIds.put(R.id.style_title, 2);
    sViewsWithIds.put(R.id.style_list, 3);
  }

  public ActivityWidgetStyleBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityWidgetStyleBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // Slots go in the base constructor's parameter order, not slot order, so slot 3 (style_list)
    // comes before slot 2 (style_title). The 0 means no observable fields are tracked, matching
    // onFieldChange, which always returns false.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.styleContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    // Only the viewModel variable is accepted; returning false for any other id tells the caller
    // this layout has no such variable. A value that is not a ViewModel fails in the cast.
    if (com.briverex.ticker.BR.viewModel == variableId) {
      setViewModel((ViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable ViewModel viewModel) {
    // Stores the view model without marking anything dirty or requesting a rebind.
    this.mViewModel = viewModel;
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is the whole pass, since this method updates no view.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
