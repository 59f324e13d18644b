/*
 * Concrete binding for the seek bar row without a progress label. Each setter stores its value,
 * sets a dirty bit under the lock and requests a rebind, and executeBindings takes and clears the
 * bits and updates only the matching views. Bit 0x1 is the title, 0x2 the icon and 0x4 the max,
 * while 0x8 from invalidateAll refreshes all three views.
 */
package com.briverex.ticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSettingsSeekbarBindingImpl extends ItemSettingsSeekbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemSettingsSeekbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root at 0 and the icon, title and seek bar at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSettingsSeekbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The base class has no field for the root, so it is kept here so that its tag can be
        // cleared.
        this.mboundView0.setTag(null);
        this.seekBar.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside each mask in executeBindings (0xa, 0xc, 0x9), so every view is
                // rewritten on the next pass.
                mDirtyFlags = 0x8L;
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
        // Ids are 66 title, 30 icon and 42 max, the same max id as ItemSettingsSeekbar2BindingImpl.
        // Passing null for 42 throws NullPointerException when unboxing.
        if (66 == variableId) {
            setTitle((String) variable);
        }
        else if (30 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (42 == variableId) {
            setMax((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMax(int Max) {
        this.max = Max;
        synchronized(this) {
            // Max uses bit 0x4 here but 0x10 in the other seek bar binding, so the bit masks
            // cannot be copied between the two classes.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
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
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.icon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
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
            // Clearing the flags under the lock lets a bit set by a concurrent setter survive into
            // the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        android.graphics.drawable.Drawable icon = this.icon;
        int max = this.max;

        // After setIcon alone the flags are 0x2. 0x2 & 0xa is nonzero, so the icon is set, while
        // 0x2 & 0xc and 0x2 & 0x9 are zero, so the seek bar and the title are left alone.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.seekBar.setMax(max);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
}
