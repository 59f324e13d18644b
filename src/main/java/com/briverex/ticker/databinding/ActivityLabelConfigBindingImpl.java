/*
 * Binds the label configuration layout: mapBindings finds the root ConstraintLayout by tag and the
 * title, close icon, ComposeView and floating action button by id, and exposes them through the
 * base class fields. There are no binding expressions, listeners or observed data, so a pass only
 * clears the dirty flags; the view model is kept for callers of getViewModel.
 */
package com.briverex.ticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLabelConfigBindingImpl extends ActivityLabelConfigBinding {


    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All four child views are found by id into slots 1 to 4; slot 0 is the root, giving the 5
        // slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.briverex.ticker.R.id.tv_title, 1);
        sViewsWithIds.put(com.briverex.ticker.R.id.iv_close, 2);
        sViewsWithIds.put(com.briverex.ticker.R.id.compose_view, 3);
        sViewsWithIds.put(com.briverex.ticker.R.id.fab, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // 0x2L marks a full rebind
    private long dirtyFlags = -1L;

    public ActivityLabelConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLabelConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, so onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks a full rebind even though executeBindings has nothing to apply beyond clearing the
        // bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 74 is the id of the view model variable
        if (74 == variableId) {
            setViewModel((com.briverex.ticker.ui.inhistory.TodayInHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.briverex.ticker.ui.inhistory.TodayInHistoryViewModel ViewModel) {
        // Stores the model without setting a flag or requesting a rebind, as no view reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the mask makes hasPendingBindings return false after the pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
