/*
 * Binds an observable Moment to a collapsed progress item, and tracks the name and note separately
 * from whole-object changes. setMoment and property notifications set bits in mDirtyFlags under a
 * lock. executeBindings snapshots those bits and chooses, mask by mask, which values to read and
 * which views to set. The moment's type decides both the progress bar mode and which date string
 * fills timeText.
 */
package com.briverex.ticker.databinding;

import adapters.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rtugeek.percentprogressbar.CircularPercentProgressBar;
import com.briverex.ticker.R;
import com.briverex.ticker.api.result.enums.MomentType;
import com.briverex.ticker.bean.Moment;
import com.briverex.ticker.ui.StateEasySwipeLayout;
import com.briverex.ticker.util.ext.MomentExtKt;

public class ItemMomentProgressBindingImpl extends ItemMomentProgressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no binding expression take slots 6 to 8, after the bound views in
        // slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_moment, 6);
        sViewsWithIds.put(R.id.project_item_rlx, 7);
        sViewsWithIds.put(R.id.group_text, 8);
    }

    public ItemMomentProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots, one more than the highest slot index 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemMomentProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (CardView) bindings[6]
            , (Group) bindings[8]
            , (ImageView) bindings[1]
            , (CircularPercentProgressBar) bindings[5]
            , (ConstraintLayout) bindings[7]
            , (StateEasySwipeLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.imageView.setTag(null);
        this.progressBar.setTag(null);
        this.swipeLayout.setTag(null);
        this.timeText.setTag(null);
        this.nameText.setTag(null);
        this.noteText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes every mask used in executeBindings (0xf, 0xd, 0xb, 0x9), so all views
                // are refreshed.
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
        // Only id 45 is accepted; any other id returns false and changes nothing.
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
        // Moves the slot 0 listener to the new moment, so its name and note notifications reach
        // onFieldChange.
        updateRegistration(0, Moment);
        this.mMoment = Moment;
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
                return onChangeMoment((Moment) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a whole-object notification (0) to 0x1, a name change (48) to 0x2 and a note change
     * (49) to 0x4; any other field id returns false and triggers no rebind.
     */
    private boolean onChangeMoment(Moment Moment, int fieldId) {
        // 0: any property, 48: name, 49: note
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
        // Takes and clears the pending bits together, so later notifications start a new set of
        // bits.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String momentDateRangeText = null;
        String momentName = null;
        String momentNote = null;
        Moment moment = mMoment;
        String momentFormatDate = null;
        boolean momentTypeMomentTypeTIMEPROGRESS = false;

        // Each inner mask is a property bit ORed with the whole-object bits 0x1 and 0x8: 0xd
        // covers the note, 0xb the name, and 0x9 whole-object changes only.
        if ((dirtyFlags & 0xfL) != 0) {
                // Example: a name change gives 0x2. 0x2 & 0xd and 0x2 & 0x9 are zero but 0x2 & 0xb
                // is not, so only the name is read and only nameText is set.
                if ((dirtyFlags & 0xdL) != 0 && moment != null) {
                    // read moment.note
                    momentNote = moment.getNote();
                }
                if ((dirtyFlags & 0xbL) != 0 && moment != null) {
                    // read moment.name
                    momentName = moment.getName();
                }
            if ((dirtyFlags & 0x9L) != 0) {
                        // read moment.type
                        momentTypeMomentTypeTIMEPROGRESS = (moment != null ? moment.getType() : null) == MomentType.TIME_PROGRESS;
                // Chooses the date string for this pass, 0x20 for the range text or 0x10 for the
                // formatted date.
                if(momentTypeMomentTypeTIMEPROGRESS) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only non-TIME_PROGRESS moments reach this call.
            momentFormatDate = MomentExtKt.formatDate(moment, true, false, true, true);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            momentDateRangeText = MomentExtKt.getDateRangeText(moment);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapters.setProgressImage(this.imageView, moment);
            // The progress mode and timeText follow the same type check, so they change together;
            // no bit tracks the type by itself, so only a whole-object notification or a new
            // moment causes them to be recomputed.
            BindingAdapters.setProgressMode(this.progressBar, momentTypeMomentTypeTIMEPROGRESS);
            TextViewBindingAdapter.setText(this.timeText, momentTypeMomentTypeTIMEPROGRESS ? momentDateRangeText : momentFormatDate);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // nameText is set directly, so a null name reaches the adapter as null.
            TextViewBindingAdapter.setText(this.nameText, momentName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Runs for a note change or a whole-object change, never for a name-only change.
            BindingAdapters.setTextOrGone(this.noteText, momentNote);
        }
    }
    // dirty flags: 0x1 moment, 0x2 moment.name, 0x4 moment.note, 0x8 rebind all,
    // 0x10 / 0x20 type is not / is TIME_PROGRESS
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
