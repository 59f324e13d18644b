/*
 * Implements the default settings row: title, subtitle and iconDrawable each have a dirty bit, and
 * executeBindings writes each one only when its bit or the refresh bit is set. Setters store the
 * value, flag it under the lock, report the property change and request a rebind. The title goes
 * through the app's BindingAdapters.setText, while the subtitle and icon use the library adapters.
 * Every view here is found by binding tag, none by id.
 */
package com.briverex.ticker.databinding;

import adapters.BindingAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSettingsDefaultBindingImpl extends ItemSettingsDefaultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view needs an id lookup; mapBindings fills slots 0 to 3 from tags alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemSettingsDefaultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemSettingsDefaultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 root, 1 icon, 2 subtitle, 3 title, and it must stay consistent with the
        // base constructor's parameter order.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
        );
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        // Id 20 is title, 66 is subtitle and 30 is the icon. Anything else returns false and
        // leaves the binding unchanged.
        if (20 == variableId) {
            setTitle((String) variable);
        } else if (66 == variableId) {
            setSubtitle((String) variable);
        } else if (30 == variableId) {
            setIconDrawable((android.graphics.drawable.Drawable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports under id 20, the same id setVariable uses for title, so listeners and
        // setVariable agree.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setIconDrawable(@Nullable android.graphics.drawable.Drawable IconDrawable) {
        this.iconDrawable = IconDrawable;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no local observable fields, nothing outside the setters can mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleJavaLangStringNull = null;
        java.lang.String subtitleJavaLangStringNull = null;
        android.graphics.drawable.Drawable iconDrawableJavaLangObjectNull = null;

        titleJavaLangStringNull = title;
        subtitleJavaLangStringNull = subtitle;
        iconDrawableJavaLangObjectNull = iconDrawable;

        // Each mask is one value bit plus 0x8: 0x9 title, 0xc icon, 0xa subtitle. After
        // setSubtitle alone the flags are 0x2, so only 0x2 & 0xa is non-zero and just subtitleView
        // is touched.
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapters.setText(this.titleView, titleJavaLangStringNull);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, iconDrawableJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleJavaLangStringNull);
        }
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): iconDrawable
        flag 3 (0x8L): null
    flag mapping end*/
}
