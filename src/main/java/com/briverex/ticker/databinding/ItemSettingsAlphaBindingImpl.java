/*
 * Implements the alpha settings row: previewImage shows imageDrawable and titleView shows text.
 * Each setter stores its value, sets its own dirty bit, reports the property change and requests a
 * rebind. executeBindings then takes and clears the bits and updates only the views whose mask
 * matches. The seek bar is found by id and is never written by this class.
 */
package com.briverex.ticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSettingsAlphaBindingImpl extends ItemSettingsAlphaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The seek bar has no binding expression, so it is located by view id and put in slot 3,
        // after the tagged views in slots 0 to 2. The count of 4 passed to mapBindings must cover
        // that slot.
        sViewsWithIds.put(com.briverex.ticker.R.id.alphaSeekBar, 3);
    }

    public ItemSettingsAlphaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemSettingsAlphaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.rtugeek.android.colorseekbar.AlphaSeekBar) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // Drops the tag markers that mapBindings used to find these views, now that they are held
        // in fields.
        this.previewImage.setTag(null);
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
        // Ids 30 and 66 choose the drawable and text setters. A value of the wrong type throws
        // ClassCastException at the cast, and any other id returns false.
        if (30 == variableId) {
            setImageDrawable((android.graphics.drawable.Drawable) variable);
        } else if (66 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImageDrawable(@Nullable android.graphics.drawable.Drawable ImageDrawable) {
        this.imageDrawable = ImageDrawable;
        synchronized (this) {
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
        // Returns false because no observable fields are registered, so no field change can mark
        // anything dirty.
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

        // 0x6 is the drawable bit plus refresh, and 0x5 is the text bit plus refresh. After
        // setText alone the flags are 0x1: 0x1 & 0x6 = 0 skips the image, and 0x1 & 0x5 = 1
        // updates the title.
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
