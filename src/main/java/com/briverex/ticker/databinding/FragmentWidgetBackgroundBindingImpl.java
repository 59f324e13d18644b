/*
 * Binds one nullable Boolean onto three views: when it is true the left image shows, and when it
 * is false or null the right image and the text label show instead. setVisible stores the value,
 * sets a dirty bit under the object's lock and requests a rebind. executeBindings later takes and
 * clears the bits in one locked step and pushes the results through BindingAdapters.setVisible.
 * The constructor maps four views from the root and ends with invalidateAll, so the first pass
 * writes every view.
 */
package com.briverex.ticker.databinding;

import adapters.BindingAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentWidgetBackgroundBindingImpl extends FragmentWidgetBackgroundBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentWidgetBackgroundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four slots from the root: index 0 is the root layout and 1 to 3 are
        // the two images and the label, in the order the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentWidgetBackgroundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, because nothing here is LiveData, which is why onFieldChange can
        // simply return false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.imageLeft.setTag(null);
        this.imageRight.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing, which leaves only the full-rebind bit. That is
                // enough because every test in executeBindings uses a mask that includes 0x2.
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
        // Only the id that setVisible itself reports is accepted, and any other id returns false.
        // A value that is not a Boolean fails the cast with ClassCastException.
        if (58 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisible(@Nullable java.lang.Boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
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
            mDirtyFlags = 0;
        }
        java.lang.Boolean visible = this.visible;
        boolean visibleLeft = false;
        java.lang.Boolean visibleRight = false;

        // 0x3 is the visible bit (0x1) plus the full-rebind bit (0x2), so either a setVisible call
        // or invalidateAll recomputes. safeUnbox turns null into false: a null visible gives
        // visibleLeft false and visibleRight true, so the left image hides and the right image and
        // the label show.
        if ((dirtyFlags & 0x3L) != 0) {
                // read visible
                visibleLeft = androidx.databinding.ViewDataBinding.safeUnbox(visible);

                // read !visible
                visibleRight = androidx.databinding.ViewDataBinding.safeUnbox(visible)==false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setVisible(this.imageLeft, visibleLeft);
            BindingAdapters.setVisible(this.imageRight, visibleRight);
            BindingAdapters.setVisible(this.textLabel, visibleRight);
        }
    }
    // dirty flags: 0x1 visible, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
