/*
 * Binds one observable Moment to the views of an expanded moment item whose root is a
 * StateEasySwipeLayout. The constructor maps the inflated tree into the view fields. setMoment
 * then registers a listener on the moment, and onChangeMoment turns its property notifications
 * into bits in mDirtyFlags. executeBindings takes and clears those bits and refreshes only the
 * views whose inputs changed. Every read and write of mDirtyFlags happens under a lock on this
 * binding, so setting flags and taking the snapshot never interleave.
 */
package com.briverex.ticker.databinding;

import adapters.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.briverex.ticker.R;
import com.briverex.ticker.api.result.enums.MomentType;
import com.briverex.ticker.bean.Moment;
import com.briverex.ticker.ui.StateEasySwipeLayout;
import com.briverex.ticker.ui.text.CountdownView;
import com.briverex.ticker.util.ext.MomentExtKt;

public class ItemMomentExpandBindingImpl extends ItemMomentExpandBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expression get fixed slots 7 to 10 in the array built
        // by mapBindings, while bound views take slots 0 to 6; the casts in the private
        // constructor depend on both numberings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_moment, 7);
        sViewsWithIds.put(R.id.iv_share, 8);
        sViewsWithIds.put(R.id.iv_collapse, 9);
        sViewsWithIds.put(R.id.linear_name, 10);
    }

    public ItemMomentExpandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 11 slots, one more than the highest slot index 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemMomentExpandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (CardView) bindings[7]
            , (CountdownView) bindings[6]
            , (ImageView) bindings[9]
            , (ImageView) bindings[1]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[10]
            , (StateEasySwipeLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        // Clears the tags that marked these bound views for mapBindings once they have been
        // located.
        this.countdownView.setTag(null);
        this.iconImage.setTag(null);
        this.swipeLayout.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.noteText.setTag(null);
        this.daysText.setTag(null);
        setRootTag(root);
        // Marks every binding as pending, so the first executeBindings fills all views even before
        // a moment is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them; 0x4 alone passes both the 0x7 and 0x5
                // masks in executeBindings, so every view is refreshed.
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
        // Only variable id 45 is known here; any other id returns false so the caller can tell the
        // value was not applied, and a non-Moment value for id 45 fails the cast.
        boolean variableSet = true;
        // 45: moment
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
        // Moves the property listener at local slot 0 from the previous moment to the new one;
        // with null, no moment stays registered.
        updateRegistration(0, Moment);
        this.moment = Moment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its moment variable changed, then schedules a
        // rebind that consumes the 0x1 bit.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMoment((Moment) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object notification (field 0) marks 0x1 so everything is rebound, and a note
     * notification (49) marks only 0x2; returning true requests a rebind, while any other field id
     * is ignored.
     */
    private boolean onChangeMoment(Moment Moment, int fieldId) {
        // 0: any property, 49: note
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 49) {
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
        // Snapshots and clears the flags under the lock, so a notification that arrives during
        // this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String momentNote = null;
        Moment moment = this.moment;
        String momentAnniversaryText = null;
        boolean momentTypeTimeProgress = false;
        String momentDateRangeText = null;
        String momentFormatDate = null;

        // Example: a note change leaves dirtyFlags at 0x2. 0x2 & 0x7 is nonzero, so the note is
        // read, but 0x2 & 0x5 is zero, so the type, anniversary and date work is skipped and only
        // noteText is updated.
        if ((dirtyFlags & 0x7L) != 0) {
                if (moment != null) {
                    // read moment.note
                    momentNote = moment.getNote();
                }
            if ((dirtyFlags & 0x5L) != 0) {
                    MomentType momentType = null;
                    if (moment != null) {
                        // read moment.type
                        momentType = moment.getType();
                    }
                    // The helper receives the moment reference even when it is null.
                    momentAnniversaryText = MomentExtKt.getAnniversaryText(moment, true, false);
                    momentTypeTimeProgress = momentType == MomentType.TIME_PROGRESS;
                    // Records which date string to build as a local bit, 0x10 for TIME_PROGRESS
                    // and 0x8 otherwise; a null moment has a null type and takes the 0x8 path.
                    if(momentTypeTimeProgress) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
            }
        }
        // Both date bits are set only inside the 0x5 branch above, so each full refresh computes
        // exactly one of the two date strings.
        if ((dirtyFlags & 0x10L) != 0) {
            momentDateRangeText = MomentExtKt.getDateRangeText(moment);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            momentFormatDate = MomentExtKt.formatDate(moment, true, false, false, true);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setCountdownMoment(this.countdownView, moment);
            BindingAdapters.loadMomentImage(this.iconImage, moment);
            BindingAdapters.setTextOrGone(this.titleText, momentAnniversaryText);
            // dateText shows the range text for TIME_PROGRESS moments and the formatted date for
            // all others; the unused string stays null.
            TextViewBindingAdapter.setText(this.dateText, momentTypeTimeProgress ? momentDateRangeText : momentFormatDate);
            BindingAdapters.setMomentText(this.daysText, moment);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // noteText is refreshed for any of the moment, note or rebind-all bits.
            BindingAdapters.setTextOrGone(this.noteText, momentNote);
        }
    }
    // dirty flags: 0x1 moment, 0x2 moment.note, 0x4 rebind all,
    // 0x8 / 0x10 type is not / is TIME_PROGRESS
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
