/*
 * Concrete app bar binding that records pending work as dirty bits: 0x1 when the title changed and
 * 0x2 when every binding must be reapplied. setTitle and invalidateAll set bits and request a
 * rebind, and executeBindings later takes the bits under the object lock and touches only what
 * they cover. A full rebind also applies window insets to the toolbar and installs mCallback0 on
 * the back button.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutAccountAppbarBindingImpl extends LayoutAccountAppbarBinding implements com.briverex.ticker.generated.callback.ClickCallback.ClickCallbackListener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @Nullable
  private final android.view.View.OnClickListener mCallback0;

  /**
   * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  public LayoutAccountAppbarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills three slots; the private constructor reads toolbar from slot 0, titleView
    // from 1 and backButton from 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutAccountAppbarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (ImageView) bindings[2]
        , (TextView) bindings[1]
        );
    this.toolbar.setTag(null);
    this.backButton.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback0 = new com.briverex.ticker.generated.callback.ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, dropping a pending 0x1; the title is still rewritten because
        // executeBindings tests it with mask 0x3.
        mDirtyFlags = 0x2L;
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
    if (66 == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.title = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
    // Ignores sourceId and the view: a click finishes whichever activity ActivityUtils reports as
    // topmost, or does nothing if there is none.
    com.blankj.utilcode.util.ActivityUtils.getTopActivity();
    if (com.blankj.utilcode.util.ActivityUtils.getTopActivity() != null) {
      com.blankj.utilcode.util.ActivityUtils.getTopActivity().finish();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String title = this.title;

    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
    }
    // Worked case: after only setTitle the flags are 0x1, so the 0x3 test above passes but this
    // 0x2 test fails and the insets and listener are not reapplied.
    if ((dirtyFlags & 0x2L) != 0) {
        com.briverex.ticker.util.ext.ViewExtensions.applySystemWindowInsets(this.toolbar, false, true, false, false);
        this.backButton.setOnClickListener(mCallback0);
    }
  }
}
