/*
 * Binds a settings row that shows a name, three color chips and a preview image to its views. Each
 * setter stores its value, sets a bit in mDirtyFlags under the object's lock and requests a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose bits
 * are set. Bit 0x1 is the preview drawable, 0x8 the description and 0x10 the swatch, while 0x20,
 * set by invalidateAll, refreshes every view.
 */
package com.briverex.ticker.databinding;

import adapters.BindingAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

public class ItemSettingsPictureBindingImpl extends ItemSettingsPictureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_preview, 6);
    }
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the flags to 0x20.
     */
    private long mDirtyFlags = -1L;

    public ItemSettingsPictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSettingsPictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views; slot 6 is found by id
        // instead, so its tag is not touched.
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.imageThree.setTag(null);
        this.imageFour.setTag(null);
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces any earlier bits, but 0x20 alone already
                // falls inside every mask in executeBindings (0x30, 0x21, 0x28).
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
        // Routes each known variable id to its typed setter. An unknown id returns false, so the
        // caller can tell that this layout has no such variable, and a value of the wrong type
        // throws ClassCastException at the cast.
        if (30 == variableId) {
            setPreviewDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (12 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (20 == variableId) {
            setLabel((String) variable);
        }
        else if (66 == variableId) {
            setDescription((String) variable);
        }
        else if (33 == variableId) {
            setSwatch((com.briverex.ticker.bean.ImageSwatch) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPreviewDrawable(@Nullable android.graphics.drawable.Drawable PreviewDrawable) {
        this.previewDrawable = PreviewDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        // Only stored: executeBindings never reads selected or label, so neither setter sets a
        // dirty bit or requests a rebind.
        this.selected = Selected;
    }
    @Override
    public void setLabel(@Nullable String Label) {
        this.label = Label;
    }
    @Override
    public void setDescription(@Nullable String Description) {
        this.description = Description;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setSwatch(@Nullable com.briverex.ticker.bean.ImageSwatch Swatch) {
        this.swatch = Swatch;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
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
            // Reading and clearing the flags together under the lock means a setter that runs
            // during this pass sets its bit again and triggers a later rebind.
            mDirtyFlags = 0;
        }
        java.lang.String description = this.description;
        android.graphics.drawable.Drawable previewDrawable = this.previewDrawable;
        com.briverex.ticker.bean.ImageSwatch swatch = this.swatch;

        int androidxDatabindingViewDataBindingSafeUnboxSwatchPrimaryTextColor = 0;
        int androidxDatabindingViewDataBindingSafeUnboxSwatchBackgroundColor = 0;
        int androidxDatabindingViewDataBindingSafeUnboxSwatchSecondaryTextColor = 0;
        // With a null swatch these keep 0 and false, so the chips get a tint built from color 0
        // and are passed to setVisible as not visible.
        boolean swatchNotNull = false;

        // Matches 0x10 from setSwatch or 0x20 from invalidateAll. For example, after setSwatch
        // alone the flags are 0x10, so this block runs while the 0x21 and 0x28 blocks are skipped.
        if ((dirtyFlags & 0x30L) != 0) {

                swatchNotNull = (swatch) != (null);

            if((dirtyFlags & 0x30L) != 0) {

                    if (swatchNotNull) {


                    androidxDatabindingViewDataBindingSafeUnboxSwatchPrimaryTextColor = swatch.getPrimaryTextColor();
                    androidxDatabindingViewDataBindingSafeUnboxSwatchBackgroundColor = swatch.getBackgroundColor();
                    androidxDatabindingViewDataBindingSafeUnboxSwatchSecondaryTextColor = swatch.getSecondaryTextColor();
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // setBackgroundTintList exists only from API 21, so older devices skip the tint but
            // still get the visibility change below.
            if (getBuildSdkInt() >= 21) {

                // imageOne takes the background color, imageTwo the primary text color and
                // imageThree the secondary text color.
                this.imageOne.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidxDatabindingViewDataBindingSafeUnboxSwatchBackgroundColor));
                this.imageTwo.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidxDatabindingViewDataBindingSafeUnboxSwatchPrimaryTextColor));
                this.imageThree.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidxDatabindingViewDataBindingSafeUnboxSwatchSecondaryTextColor));
            }
            BindingAdapters.setVisible(this.imageOne, swatchNotNull);
            BindingAdapters.setVisible(this.imageTwo, swatchNotNull);
            BindingAdapters.setVisible(this.imageThree, swatchNotNull);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // The preview drawable goes to imageFour, not to the iv_preview view in slot 6.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageFour, previewDrawable);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, description);
        }
    }
}
