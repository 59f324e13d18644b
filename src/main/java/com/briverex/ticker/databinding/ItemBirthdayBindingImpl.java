/*
 * Fills a birthday list item from one Moment: the name text, the avatar and shaped images, a
 * background from the moment's primary colour, an anniversary description and a formatted date.
 * setMoment registers the moment as observable field 0, stores it, sets dirty bit 0x1 and requests
 * a rebind. Property changes from the moment come back through onFieldChange. executeBindings
 * takes and clears the bits and picks its work by mask, with 0x4 marking a full invalidate. Image
 * and text work is delegated to BindingAdapters and MomentExtKt helpers.
 */
package com.briverex.ticker.databinding;

import adapters.BindingAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briverex.ticker.R;
import com.briverex.ticker.bean.Moment;

public class ItemBirthdayBindingImpl extends ItemBirthdayBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These four views are found by id and take slots 7 to 10; slots 0 to 6 come from binding
        // tags, with the swipe layout at slot 0 as root.
        sViewsWithIds.put(R.id.card_moment, 7);
        sViewsWithIds.put(R.id.iv_crown, 8);
        sViewsWithIds.put(R.id.tv_days, 9);
        sViewsWithIds.put(R.id.linear_info, 10);
    }

    public ItemBirthdayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Eleven slots cover tagged views 0 to 6 and id-only views 7 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemBirthdayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 1 observed field, the moment; the slot order here must line up with the superclass
        // constructor's parameters.
        super(bindingComponent, root, 1
                , (androidx.cardview.widget.CardView) bindings[7]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[8]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.briverex.ticker.ui.StateEasySwipeLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (com.briverex.ticker.ui.text.MomentTextView) bindings[9]
                , (android.widget.TextView) bindings[5]
        );
        // Only views found by tag have their tags cleared; the id-only views keep theirs.
        this.avatarImage.setTag(null);
        this.shapeImage.setTag(null);
        this.rootLayout.setTag(null);
        this.swipeLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.infoText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 matches both masks, 0x7 and 0x5, so the first pass writes every view.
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
        // Only id 45 is accepted, the same id setMoment notifies with; other ids return false.
        if (45 == variableId) {
            setMoment((Moment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMoment(@Nullable Moment Moment) {
        // Moves the change listener from the previous moment to this one under local field 0; a
        // null moment just drops it.
        updateRegistration(0, Moment);
        this.mMoment = Moment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onMomentChanged((Moment) object, fieldId);
        }
        return false;
    }

    private boolean onMomentChanged(Moment Moment, int fieldId) {
        // Field id 0 means the whole moment changed and sets 0x1; id 48 sets 0x2; any other id is
        // ignored and triggers no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so bits set during this pass wait for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briverex.ticker.bean.Moment moment = mMoment;
        java.lang.String momentAnniversaryText = null;
        java.lang.String momentFormatDateFalseFalseFalseTrue = null;
        java.lang.String momentName = null;
        int momentImagePrimaryColor = 0;

        // 0x7 covers the moment bit, bit 0x2 and the full invalidate; with a null moment the name
        // stays null.
        if ((dirtyFlags & 0x7L) != 0) {
            // read moment.name
            if (moment != null) {
                momentName = moment.getName();
            }
        }
        // 0x5 leaves out bit 0x2. The two helpers receive the moment even when it is null, while
        // the primary colour falls back to 0 for a null moment.
        if ((dirtyFlags & 0x5L) != 0) {
            // read moment.anniversaryText
            momentAnniversaryText = com.briverex.ticker.util.ext.MomentExtKt.getAnniversaryText(moment, false, false);
            // read moment.formatDate(false, false, false, true)
            momentFormatDateFalseFalseFalseTrue = com.briverex.ticker.util.ext.MomentExtKt.formatDate(moment, false, false, false, true);
            if (moment != null) {
                // read moment.imagePrimaryColor
                momentImagePrimaryColor = moment.getImagePrimaryColor();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.loadMomentImage(this.avatarImage, moment);
            BindingAdapters.bindShape(this.shapeImage, moment);
            // The colour int becomes a ColorDrawable background; the fallback 0 gives a fully
            // transparent colour.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(momentImagePrimaryColor));
            BindingAdapters.setTextOrGone(this.descriptionText, momentAnniversaryText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, momentFormatDateFalseFalseFalseTrue);
        }
        // Example: a moment reporting id 48 leaves the flags at 0x2; 0x2 & 0x5 is 0, so images,
        // background, description and date are kept and only the name is set again.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, momentName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): moment
        flag 1 (0x2L): moment.imagePrimaryColor
        flag 2 (0x4L): null
    flag mapping end*/
}
