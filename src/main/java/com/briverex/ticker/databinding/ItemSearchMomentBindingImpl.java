/*
 * Fills a search result card from a Moment: its name, an image, a days text from
 * MomentExtKt.formatDate and a detail line from BindingAdapters. setMoment registers the moment in
 * observable slot 0 and sets a dirty bit. The moment's change callbacks set bits too, and
 * executeBindings takes and clears them under this object's lock. Two masks split the work: a
 * field-48 change updates only the name, while replacing the moment or invalidating everything
 * also reloads the image, days and detail.
 */
package com.briverex.ticker.databinding;

import adapters.BindingAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briverex.ticker.R;
import com.briverex.ticker.bean.Moment;
import com.briverex.ticker.util.ext.MomentExtKt;

public class ItemSearchMomentBindingImpl extends ItemSearchMomentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views have ids but no binding expressions; unitsText, bookmarkImage and
        // projectItemLayout are never written by this class.
        sViewsWithIds.put(R.id.project_item_rlx, 5);
        sViewsWithIds.put(R.id.tv_units, 6);
        sViewsWithIds.put(R.id.img_bookmark, 7);
    }

    // 0x1: moment replaced, 0x2: moment field 48 changed, 0x4: everything invalidated
    private long mDirtyFlags = -1L;

    public ItemSearchMomentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSearchMomentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, slot 0, for the moment.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Untags exactly the views that carry binding expressions, plus the root card.
        this.card.setTag(null);
        this.momentImage.setTag(null);
        this.daysText.setTag(null);
        this.detailText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "everything" bit; it is matched by both masks, so the first pass
                // writes every bound view.
                mDirtyFlags = 0x4L;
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
        if (45 == variableId) {
            setMoment((Moment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMoment(@Nullable Moment Moment) {
        // Switching the registration before storing stops callbacks from a previous moment from
        // marking this binding dirty.
        updateRegistration(0, Moment);
        this.moment = Moment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onMomentChanged((Moment) object, fieldId);
        }
        return false;
    }
    private boolean onMomentChanged(Moment Moment, int fieldId) {
        // field id 0 stands for all properties of the moment
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briverex.ticker.bean.Moment moment = this.moment;
        java.lang.String momentName = null;
        java.lang.String momentNameAndReadAlert = null;

        // Example: a field-48 change gives flags 0x2, and 0x2 & 0x7 = 2, so the name is read; 0x2
        // & 0x5 = 0, so formatDate is skipped.
        if ((dirtyFlags & 0x7L) != 0) {
                // read moment != null ? moment.name : null
                momentName = (moment != null ? moment.getName() : null);

                // Bits 0x1 and 0x4 mean a new moment or a full invalidation, which are the only
                // cases where the date text is recomputed; moment may be null here and is passed
                // to formatDate as it is.
                if ((dirtyFlags & 0x5L) != 0) {
                    // read MomentExt.formatDate(moment, true, false, false, true)
                    momentNameAndReadAlert = MomentExtKt.formatDate(moment, true, false, false, true);
                }
        }
        // Image loading and the detail line also run only on replacement or full invalidation, and
        // both receive the moment even when it is null.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.loadMomentImage(this.momentImage, moment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.daysText, momentNameAndReadAlert);
            BindingAdapters.bindDetail(this.detailText, moment);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The name is written on every kind of change, and it is set to null when there is no
            // moment.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, momentName);
        }
    }
}
