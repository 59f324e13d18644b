/*
 * Binds four values onto a constraint-layout row: a title, a subtitle, an icon drawable and a
 * checked flag, shown on two text views, an image view and a material switch. Each setter stores
 * its value, sets one bit in mDirtyFlags under the object lock, reports the change by property id
 * and asks for a rebind. executeBindings later takes a snapshot of the bits, clears them and
 * writes only the views whose bit, or the full-refresh bit 0x10, is set. setVariable sends the
 * same property ids to these setters, so callers that only know an id reach the same path.
 */
package com.briverex.ticker.databinding;

import com.briverex.ticker.databinding.ViewAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSettingsSwitchBindingImpl extends ItemSettingsSwitchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemSettingsSwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers five views into an array; with no id table, every slot comes from
        // layout tags, and slot 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSettingsSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no variable here is watched for its own field
        // changes, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The lookup tags are cleared once the views are held in fields, which leaves each view's
        // tag empty for other code.
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.switchView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Starts with only the full-refresh bit, so the first executeBindings writes all four
        // views even if no setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any bits already pending are covered, because 0x10 is
                // part of every mask that executeBindings tests.
                mDirtyFlags = 0x10L;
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
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
        // changes nothing and returns false, and a value of the wrong type fails at the cast.
        if (20 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (66 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (30 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (12 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.icon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // its bit for the next pass, so the update is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;
        android.graphics.drawable.Drawable icon = this.icon;
        java.lang.Boolean checked = this.checked;
        // Example: after setTitle alone dirtyFlags is 0x1, so only the 0x11 test passes and only
        // titleView is rewritten; after invalidateAll it is 0x10, and all four tests pass.
        if ((dirtyFlags & 0x11L) != 0) {
            ViewAdapters.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // safeUnbox turns a null Boolean into false, so a checked value that was never set
            // shows the switch off.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchView, androidx.databinding.ViewDataBinding.safeUnbox(checked));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): icon
        flag 3 (0x8L): checked
        flag 4 (0x10L): null
    flag mapping end*/
}
