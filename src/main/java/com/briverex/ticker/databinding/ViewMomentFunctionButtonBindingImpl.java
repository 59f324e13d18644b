/*
 * Implements the button binding by keeping one dirty bit per bindable variable and pushing only
 * changed values into the five mapped views. Each setter stores its value, sets its bit under the
 * instance lock, notifies listeners and requests a rebind. executeBindings later takes and clears
 * the bits in one step and runs only the view updates whose mask matches. Bit 0x80, set by
 * invalidateAll, is part of every mask, so it forces a full pass. No observable fields are
 * tracked, so only setter calls or setVariable cause updates.
 */
package com.briverex.ticker.databinding;

import com.briverex.ticker.databinding.ViewAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewMomentFunctionButtonBindingImpl extends ViewMomentFunctionButtonBinding  {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Maps the layout's tagged views into a five-slot array, then hands off to the private
     * constructor.
     */
    public ViewMomentFunctionButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewMomentFunctionButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: slot 3 becomes primaryIcon, 2 secondaryIcon, 1
        // tertiaryIcon, 4 label and 0 the root layout, and the casts rely on this order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags used for mapping; the root instead gets the binding's own tag through
        // setRootTag.
        this.primaryIcon.setTag(null);
        this.secondaryIcon.setTag(null);
        this.tertiaryIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Schedules a first full pass so every view gets values before any setter is called, with
        // null variables applied as 0 or false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing them, because the 0x80 bit alone matches
                // every mask in executeBindings.
                mDirtyFlags = 0x80L;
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
        // Routes a variable id to its setter, using the same ids each setter passes to
        // notifyPropertyChanged. An unknown id returns false and changes nothing, and a value of
        // the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (30 == variableId) {
            setIconResId((java.lang.Integer) variable);
        }
        else if (59 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else if (12 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (39 == variableId) {
            setSecondaryIconRes((java.lang.Integer) variable);
        }
        else if (31 == variableId) {
            setTintColor((java.lang.Integer) variable);
        }
        else if (66 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (11 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIconResId(@Nullable java.lang.Integer IconResId) {
        this.iconResId = IconResId;
        synchronized(this) {
            // Bit 0x1 drives only tertiaryIcon's image. Every setter below follows the same order
            // of store, set bit, notify, then request rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setVisible(@Nullable java.lang.Boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            // Bit 0x4 drives primaryIcon visibility together with expanded's bit 0x40.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setSecondaryIconRes(@Nullable java.lang.Integer SecondaryIconRes) {
        this.secondaryIconRes = SecondaryIconRes;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setTintColor(@Nullable java.lang.Integer TintColor) {
        this.tintColor = TintColor;
        synchronized(this) {
            // Bit 0x10 drives the tint of primaryIcon and tertiaryIcon and the label's text color.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setExpanded(@Nullable java.lang.Boolean Expanded) {
        this.expanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so this never triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a setter called during this pass sets
        // a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer iconResId = this.iconResId;
        java.lang.Boolean visible = this.visible;
        java.lang.Boolean selected = this.selected;
        java.lang.Integer secondaryIconRes = this.secondaryIconRes;
        java.lang.Integer tintColor = this.tintColor;
        java.lang.String text = this.text;
        java.lang.Boolean expanded = this.expanded;
        int iconResIdInt0 = 0;
        boolean visibleBoolean1 = false;
        boolean selectedBoolean1 = false;
        int secondaryIconResIdInt2 = 0;
        int tintColorIdInt3 = 0;
        boolean expandedBoolean4 = false;
        boolean expandedBoolean5 = false;
        boolean selectedBoolean6 = false;

        // Each block unboxes only when its own bit or 0x80 is set; safeUnbox turns null into 0 or
        // false, so a null iconResId reaches setImageRes as 0.
        if ((dirtyFlags & 0x81L) != 0) {



                // read iconResId
                iconResIdInt0 = androidx.databinding.ViewDataBinding.safeUnbox(iconResId);
        }
        if ((dirtyFlags & 0x82L) != 0) {



                // read visible
                visibleBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(visible);
        }
        if ((dirtyFlags & 0x88L) != 0) {



                // read secondaryIconRes
                secondaryIconResIdInt2 = androidx.databinding.ViewDataBinding.safeUnbox(secondaryIconRes);
        }
        if ((dirtyFlags & 0x90L) != 0) {



                // read tintColor
                tintColorIdInt3 = androidx.databinding.ViewDataBinding.safeUnbox(tintColor);
        }
        // Mask 0xc4 covers selected, expanded and the full-pass bit. Bits 0x200 and 0x100 record
        // which side of expanded ? selected : false was taken, and selected is read only on the
        // true side. For example, expanded true with selected null sets 0x200, gives
        // selectedBoolean6 false, and passes false for primaryIcon.
        if ((dirtyFlags & 0xc4L) != 0) {



                // read expanded
                expandedBoolean5 = androidx.databinding.ViewDataBinding.safeUnbox(expanded);
            if((dirtyFlags & 0xc4L) != 0) {
                if(expandedBoolean5) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read expanded ? true : false
                expandedBoolean4 = expandedBoolean5 ? true : false;
        }
        if ((dirtyFlags & 0x200L) != 0) {



                // read selected
                selectedBoolean6 = androidx.databinding.ViewDataBinding.safeUnbox(selected);
        }

        if ((dirtyFlags & 0xc4L) != 0) {

            // selectedBoolean1 stays false, so primaryIcon receives expanded && selected, and
            // expanded false yields false whatever selected holds.
            ViewAdapters.setVisible(this.primaryIcon, expandedBoolean4 ? selectedBoolean6 : selectedBoolean1);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // A null tintColor becomes 0 and is applied to both tints and the label color;
            // secondaryIcon is never tinted.
            ViewAdapters.setTint(this.primaryIcon, tintColorIdInt3);
            ViewAdapters.setTint(this.tertiaryIcon, tintColorIdInt3);
            this.label.setTextColor(tintColorIdInt3);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            ViewAdapters.setImageRes(this.secondaryIcon, secondaryIconResIdInt2);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            ViewAdapters.setVisible(this.secondaryIcon, visibleBoolean1);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            ViewAdapters.setImageRes(this.tertiaryIcon, iconResIdInt0);
        }
        // Mask 0xa0 is text plus the full-pass bit; text is passed without unboxing, so null goes
        // straight to the adapter.
        if ((dirtyFlags & 0xa0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iconResId
        flag 1 (0x2L): visible
        flag 2 (0x4L): selected
        flag 3 (0x8L): secondaryIconRes
        flag 4 (0x10L): tintColor
        flag 5 (0x20L): text
        flag 6 (0x40L): expanded
        flag 7 (0x80L): null
        flag 8 (0x100L): expanded ? selected : false, false branch
        flag 9 (0x200L): expanded ? selected : false, true branch
    flag mapping end*/
}
