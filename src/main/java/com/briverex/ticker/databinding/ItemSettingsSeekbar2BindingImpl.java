/*
 * Concrete binding for the seek bar row that has a progress label. Each setter stores its value,
 * sets a dirty bit under the lock and requests a rebind, and executeBindings takes and clears the
 * bits and writes only the views they cover. Bit 0x1 is the title, 0x2 the icon, 0x4 the progress
 * and 0x10 the max, while 0x20 from invalidateAll refreshes every view.
 */
package com.briverex.ticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSettingsSeekbar2BindingImpl extends ItemSettingsSeekbar2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The root ConstraintLayout is kept here because the base class has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemSettingsSeekbar2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold the root at index 0 and the four child views at 1 to 4; no view is found
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSettingsSeekbar2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.iconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seekBar.setTag(null);
        this.titleView.setTag(null);
        this.progressView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 falls inside every mask in executeBindings (0x24, 0x22, 0x30, 0x21), so the
                // next pass rewrites all views.
                mDirtyFlags = 0x20L;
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
        // Routes each id to its setter; the int ids unbox the Object, so a null value throws
        // NullPointerException and a non-Integer throws ClassCastException.
        if (42 == variableId) {
            setMax((int) variable);
        }
        else if (44 == variableId) {
            setMin((int) variable);
        }
        else if (66 == variableId) {
            setTitle((String) variable);
        }
        else if (30 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (73 == variableId) {
            setProgress((int) variable);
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
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setMin(int Min) {
        // executeBindings never reads min, so it is stored without a dirty bit and the seek bar's
        // minimum is not set by this class.
        this.min = Min;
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
    public void setProgress(int Progress) {
        this.progress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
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
            // Taking and clearing the bits together means a setter called during this pass sets
            // its bit again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        android.graphics.drawable.Drawable icon = this.icon;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxProgress = null;
        int progress = this.progress;
        int max = this.max;

        if((dirtyFlags & 0x24L) != 0) {
            // Progress becomes text only: a progress of 37 gives "37" for progressView, and the
            // SeekBar's own position is not set in this method.
            androidxDatabindingViewDataBindingSafeUnboxProgress = java.lang.String.valueOf(progress);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
        }
        // After setMax alone the flags are 0x10, and 0x10 & 0x30 is nonzero, so this runs while
        // the title and icon blocks are skipped.
        if ((dirtyFlags & 0x30L) != 0) {

            this.seekBar.setMax(max);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressView, androidxDatabindingViewDataBindingSafeUnboxProgress);
        }
    }
}
