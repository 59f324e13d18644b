/*
 * Binds a Moment to the item_moment views and keeps them current as the moment's own observable
 * fields change. setMoment registers the object as watched field 0, so its notifications arrive
 * through onFieldChange and onMomentChanged. These map a notification to dirty bits: 0x1 for the
 * whole object, 0x2 for name and 0x4 for note. executeBindings then recomputes and pushes only the
 * texts whose bit, or the full-refresh bit 0x8, is set.
 */
package com.briverex.ticker.databinding;

import adapters.BindingAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briverex.ticker.R;
import com.briverex.ticker.bean.Moment;

public class ItemMomentBindingImpl extends ItemMomentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_moment, 6);
        sViewsWithIds.put(R.id.project_item_rlx, 7);
        sViewsWithIds.put(R.id.tv_days, 8);
        // Four views are found by id at slots 6 to 9. Slots 0 to 5 come from tagged views whose
        // tags the constructor clears, with the swipe layout root at slot 0.
        sViewsWithIds.put(R.id.linear_info, 9);
    }

    public ItemMomentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemMomentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves one observed local field, slot 0, which setMoment uses for the moment.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.briverex.ticker.ui.StateEasySwipeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.briverex.ticker.ui.text.MomentTextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.momentImage.setTag(null);
        this.swipeLayout.setTag(null);
        this.shortTime.setTag(null);
        this.fullTime.setTag(null);
        this.nameText.setTag(null);
        this.noteText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone triggers every block, because each mask tested in executeBindings
                // includes it.
                mDirtyFlags = 0x8L;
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
        // 45 is the same id setMoment passes to notifyPropertyChanged. Any other id returns false
        // and leaves the binding unchanged.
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
        // Moves the watch from the previous moment to this one before storing it, so only the
        // current moment's changes reach onFieldChange.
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
                // Only local field 0 exists. Any other id falls through to false, and no rebind is
                // requested.
                return onMomentChanged((com.briverex.ticker.bean.Moment) object, fieldId);
        }
        return false;
    }
    private boolean onMomentChanged(com.briverex.ticker.bean.Moment Moment, int fieldId) {
        // fieldId 0 means the whole object reported a change, so it is treated like a new moment
        // and marks 0x1.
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
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        java.lang.String momentFormatDateMomentTrueFalseFalseFalse = null;
        java.lang.String momentNote = null;
        java.lang.String momentGetAnniversaryTextMomentTrueFalse = null;

        // 0xf matches any bit. Each inner mask pairs one bit with 0x1 and 0x8. Example: a note
        // change gives 0x4, which matches only 0xd, so only noteText is refreshed and formatDate
        // is not called again.
        if ((dirtyFlags & 0xfL) != 0) {



                if ((dirtyFlags & 0xbL) != 0) {
                        if (moment != null) {
                            // read Moment.name
                            momentName = moment.getName();
                        }
                }
                // The date and anniversary texts depend on the whole moment, so only a new moment
                // or a full refresh recomputes them. These calls receive the moment even when it
                // is null.
                if ((dirtyFlags & 0x9L) != 0) {

                        // read com.briverex.ticker.util.ext.MomentExtKt.formatDate(Moment, true, false, false, false)
                        momentFormatDateMomentTrueFalseFalseFalse = com.briverex.ticker.util.ext.MomentExtKt.formatDate(moment, true, false, false, false);
                        // read com.briverex.ticker.util.ext.MomentExtKt.getAnniversaryText(Moment, true, false)
                        momentGetAnniversaryTextMomentTrueFalse = com.briverex.ticker.util.ext.MomentExtKt.getAnniversaryText(moment, true, false);
                }
                if ((dirtyFlags & 0xdL) != 0) {
                        if (moment != null) {
                            // read Moment.note
                            momentNote = moment.getNote();
                        }
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The image, anniversary text and full date are set under the same 0x9 check that
            // computed their inputs.
            BindingAdapters.loadMomentImage(this.momentImage, moment);
            BindingAdapters.setText(this.shortTime, momentGetAnniversaryTextMomentTrueFalse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullTime, momentFormatDateMomentTrueFalseFalseFalse);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, momentName);
        }
        // Only a note change, a new moment or a full refresh reaches noteText.
        if ((dirtyFlags & 0xdL) != 0) {

            BindingAdapters.setText(this.noteText, momentNote);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Moment
        flag 1 (0x2L): Moment.name
        flag 2 (0x4L): Moment.note
        flag 3 (0x8L): null
    flag mapping end*/
}
