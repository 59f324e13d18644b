/*
 * Binds an observable Moment to an expanded progress item and tracks the start date and note apart
 * from whole-object changes. Notifications and setMoment set bits in mDirtyFlags under a lock.
 * executeBindings reads only the values whose masks match the snapshot of those bits. The moment's
 * type sets only the progress bar mode, while progressText always takes the formatted date.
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

import com.rtugeek.percentprogressbar.CircularPercentProgressBar;
import com.briverex.ticker.R;
import com.briverex.ticker.api.result.enums.MomentType;
import com.briverex.ticker.bean.Moment;
import com.briverex.ticker.ui.StateEasySwipeLayout;
import com.briverex.ticker.ui.text.CountdownView;
import com.briverex.ticker.util.ext.DateFormatKt;
import com.briverex.ticker.util.ext.MomentExtKt;

public class ItemMomentProgressExpandBindingImpl extends ItemMomentProgressExpandBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no binding expression take slots 8 to 11, and the bound views take
        // slots 0 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_moment, 8);
        sViewsWithIds.put(R.id.iv_share, 9);
        sViewsWithIds.put(R.id.iv_collapse, 10);
        sViewsWithIds.put(R.id.linear_time, 11);
    }

    public ItemMomentProgressExpandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 12 slots, one more than the highest slot index 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemMomentProgressExpandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (CardView) bindings[8]
            , (CountdownView) bindings[7]
            , (ImageView) bindings[10]
            , (ImageView) bindings[1]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[11]
            , (CircularPercentProgressBar) bindings[2]
            , (StateEasySwipeLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            );
        this.countdownView.setTag(null);
        this.thumbImage.setTag(null);
        this.progressBar.setTag(null);
        this.swipeLayout.setTag(null);
        this.startDateText.setTag(null);
        this.progressText.setTag(null);
        this.titleText.setTag(null);
        this.noteText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes the 0xf, 0xb, 0xd and 0x9 masks, so every view is refreshed.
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
        // Only id 45 sets a variable; other ids return false and leave the binding unchanged.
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
        // Moves the slot 0 listener to the new moment; passing null leaves nothing registered.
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
     * The field ids are distinct, so the order of the checks has no effect: start date (62) marks
     * 0x2, a whole-object change (0) marks 0x1 and note (49) marks 0x4, and any other id is
     * ignored.
     */
    private boolean onChangeMoment(Moment Moment, int fieldId) {
        // 0: any property, 62: startDate, 49: note
        if (fieldId == 62) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
        // The snapshot is cleared at once, so any bit set during this pass is handled by the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String momentFormatDate = null;
        String momentNote = null;
        String momentStartDateText = null;
        Moment moment = mMoment;
        MomentType momentType = null;
        boolean momentTypeTimeProgress = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // Example: a start date change gives 0x2. 0x2 & 0xb is nonzero, but 0x2 & 0xd and 0x2
            // & 0x9 are zero, so only startDateText is recomputed and set.
            if ((dirtyFlags & 0xbL) != 0) {
                    // A null moment passes a null start date to formatStartDate.
                    momentStartDateText = DateFormatKt.formatStartDate(moment != null ? moment.getStartDate() : null, false);
            }
                if ((dirtyFlags & 0xdL) != 0 && moment != null) {
                    // read moment.note
                    momentNote = moment.getNote();
                }
            if ((dirtyFlags & 0x9L) != 0) {
                        if (moment != null) {
                            // read moment.type
                            momentType = moment.getType();
                        }
                    // The formatted date does not depend on the type here, so no type-selected
                    // bits are needed, unlike in the collapsed progress item.
                    momentFormatDate = MomentExtKt.formatDate(moment, false, false, false, true);
                    // A null moment leaves momentType null, which does not equal TIME_PROGRESS, so
                    // the check is false.
                    momentTypeTimeProgress = momentType == MomentType.TIME_PROGRESS;
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The whole-object bits refresh the countdown, thumbnail, progress mode, progress text
            // and title together.
            BindingAdapters.setCountdownMoment(this.countdownView, moment);
            BindingAdapters.loadMomentImage(this.thumbImage, moment);
            BindingAdapters.setProgressMode(this.progressBar, momentTypeTimeProgress);
            TextViewBindingAdapter.setText(this.progressText, momentFormatDate);
            BindingAdapters.setMomentText(this.titleText, moment);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Set for a start date change or a whole-object change.
            TextViewBindingAdapter.setText(this.startDateText, momentStartDateText);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setTextOrGone(this.noteText, momentNote);
        }
    }
    // dirty flags: 0x1 moment, 0x2 moment.startDate, 0x4 moment.note, 0x8 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
