/*
 * Passes the selected flag to one card and its negation to the other. setSelected stores the
 * value, sets dirty bit 0x1 and asks for a rebind. executeBindings then reads and clears the
 * flags. For bit 0x1 or the full-refresh bit 0x4, it pushes both booleans to the cards. No
 * observable object is watched, so only setter calls and invalidateAll lead to work.
 */
package com.briverex.ticker.databinding;

import adapters.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

public class ItemColorBindingImpl extends ItemColorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the two id-only views to slots 3 and 4; slots 0 to 2 hold the tagged root and the two
   * cards.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.view_color, 3);
    sViewsWithIds.put(R.id.tv_color_value, 4);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemColorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root, both cards, the colour view and the value text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemColorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means nothing is observed, so onFieldChange has no slots to handle
    // and returns false.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[2]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[3]
        );
    this.cardSelected.setTag(null);
    this.cardUnselected.setTag(null);
    // The root ConstraintLayout is kept privately because no public field exposes it; its tag is
    // cleared like the cards'.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Bit 0x4 makes the first pass set both cards even if setSelected is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
    // Ids 34 and 35 route to the two setters; any other id returns false and stores nothing.
    if (34 == variableId) {
      setSelected((java.lang.Boolean) variable);
    }
    else if (35 == variableId) {
      setExpanded((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSelected(@Nullable Boolean Selected) {
    this.mSelected = Selected;
    synchronized(this) {
      // Bit 0x1 is enough to pass the 0x5 check, so the next pass updates both cards.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  public void setExpanded(@Nullable Boolean Expanded) {
    // Only stores the value: no dirty bit is set and no rebind is requested.
    this.mExpanded = Expanded;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean selected = mSelected;
    boolean selectedBoolean = false;
    boolean selectedBooleanTrueFalseBooleanFalse = false;

    if ((dirtyFlags & 0x5L) != 0) {
      // read selected
      selectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(selected);
      // read !selected
      selectedBooleanTrueFalseBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(Boolean.valueOf(!selectedBoolean));
    }
    if ((dirtyFlags & 0x5L) != 0) {
      BindingAdapters.setVisible(this.cardSelected, selectedBoolean);
      BindingAdapters.setVisible(this.cardUnselected, selectedBooleanTrueFalseBooleanFalse);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): selected
      flag 2 (0x4L): null
    flag mapping end*/
}
