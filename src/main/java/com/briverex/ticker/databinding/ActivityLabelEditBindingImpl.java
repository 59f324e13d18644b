/*
 * Concrete binding for the label-edit layout. It maps the inflated tree into three slots: the root
 * ConstraintLayout, the included title binding and the ComposeView. It registers the title binding
 * as contained, and on a full invalidation it sets the title text from R.string.label_edit. Dirty
 * state is one long guarded by this: invalidateAll sets 0x2, and a change reported by the title
 * binding sets 0x1. executeBindings takes and clears those bits, writes the title when 0x2 was
 * set, and then runs the title binding's own pending work. The layout declares no variables, so
 * setVariable stores nothing.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

public class ActivityLabelEditBindingImpl extends ActivityLabelEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots in total; the root in slot 0 includes layout_activity_title, and that
        // layout's binding is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_activity_title"},
            new int[] {1},
            new int[] {com.briverex.ticker.R.layout.layout_activity_title});
        // compose_view has an id but no expression, so it is found by id and placed in slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.compose_view, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * -1 sets every bit; the constructor's invalidateAll then replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityLabelEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityLabelEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers one observed source: the included title binding at local
        // id 0, as onFieldChange shows.
        super(bindingComponent, root, 1
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (com.briverex.ticker.databinding.LayoutActivityTitleBinding) bindings[1]
            );
        // Registering the title binding as contained routes its rebind requests through this
        // binding.
        this.setContainedBinding(this.layoutTitle);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the layout marker that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well means the title bar's own bindings are re-evaluated in
        // the next pass.
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts here too, because executeBindings runs it through
        // executeBindingsOn.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLayoutTitleChanged((com.briverex.ticker.databinding.LayoutActivityTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onLayoutTitleChanged(LayoutActivityTitleBinding LayoutTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only 0x1 is set here, and executeBindings acts only on 0x2, so a title
                        // change leads to a pass that just forwards to
                        // executeBindingsOn(layoutTitle).
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                // The string resource is read only on a full invalidation (0x2) and is pushed into
                // the included title binding.
                this.layoutTitle.setTitle(getRoot().getResources().getString(R.string.label_edit));
        }
        // Runs after setTitle, so the new title is applied to the child's views in this same pass.
        executeBindingsOn(layoutTitle);
    }

}
