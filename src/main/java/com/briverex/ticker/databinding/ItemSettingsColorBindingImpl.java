/*
 * Implements the color settings row: imageDrawable goes to previewImage and text goes to titleView
 * through the library's binding adapters. Setters and setVariable record values and dirty bits,
 * then request a rebind. executeBindings reads and resets the bits under a lock and writes only
 * the affected views. The ColorSeekBar is found by id only and is left to callers.
 */
package com.briverex.ticker.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

public class ItemSettingsColorBindingImpl extends ItemSettingsColorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The color_seeker view gets slot 3, the one slot not filled by a tagged view; mapBindings
        // is sized 4 so this index is valid.
        sViewsWithIds.put(R.id.color_seeker, 3);
    }

    public ItemSettingsColorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemSettingsColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.rtugeek.android.colorseekbar.ColorSeekBar) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.previewImage.setTag(null);
        // Slot 0 is the root ConstraintLayout. It is kept privately here only so its tag can be
        // cleared, and no value is bound to it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Casts without checking, so passing a non-Drawable for id 30 or a non-String for id 66
        // throws. Unknown ids give false.
        if (30 == variableId) {
            setImageDrawable((Drawable) variable);
        } else if (66 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImageDrawable(@Nullable Drawable ImageDrawable) {
        this.imageDrawable = ImageDrawable;
        synchronized (this) {
            // Set under the lock that executeBindings uses when it takes and clears the flags, so
            // this bit cannot be lost mid-bind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized (this) {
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textJavaLangStringNull = null;
        android.graphics.drawable.Drawable imageDrawableJavaLangObjectNull = null;

        textJavaLangStringNull = text;
        imageDrawableJavaLangObjectNull = imageDrawable;

        // After invalidateAll the flags are 0x4. Both 0x4 & 0x6 and 0x4 & 0x5 are non-zero, so
        // both views are written, including null values.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.previewImage, imageDrawableJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, textJavaLangStringNull);
        }
    }
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): imageDrawable
        flag 2 (0x4L): null
    flag mapping end*/
}
