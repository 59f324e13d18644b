/*
 * Shows one Moment in a swipeable time-usage row, writing only the icon and the title. setMoment
 * stores the moment and registers it as local field 0, so its property changes come back through
 * onFieldChange. It then marks the moment dirty and requests a rebind. mDirtyFlags records which
 * inputs changed. executeBindings takes and clears them under the lock, reads the name, and
 * redraws only what the flags call for.
 */
package com.briverex.ticker.databinding;

import adapters.BindingAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briverex.ticker.R;
import com.briverex.ticker.bean.Moment;

/**
 * Binds a time-usage moment into item_time_usage: its picture into the icon and its name into the
 * title. The value text and the moment text are held by id and filled by the list's adapter.
 */
public class ItemTimeUsageBindingImpl extends ItemTimeUsageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 7 are views with ids but no expressions; slots 1 and 2 are expression targets
        // and slot 0 is the swipe layout root.
        sViewsWithIds.put(R.id.card_view, 3);
        sViewsWithIds.put(R.id.constraint_layout, 4);
        sViewsWithIds.put(R.id.linear_layout, 5);
        sViewsWithIds.put(R.id.tv_value, 6);
        sViewsWithIds.put(R.id.tv_days, 7);
    }

    public ItemTimeUsageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, the two expression targets and the five views mapped by id only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemTimeUsageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 watches the moment for property changes.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.briverex.ticker.ui.StateEasySwipeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.briverex.ticker.ui.text.MomentTextView) bindings[7]
            );
        // Clears the binding tags of the three views that had them; setRootTag then stores this
        // binding on the root.
        this.icon.setTag(null);
        this.swipeLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind flag, so the next pass sets both the picture and the
                // title even when no moment was set, writing a null name in that case.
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
        // 45 is the id setMoment itself reports through notifyPropertyChanged; any other id is
        // refused with false.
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
        // Moves the observer from any previous moment to this one, so changes on an old moment no
        // longer reach this row.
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
                return onMomentChanged((com.briverex.ticker.bean.Moment) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for the whole object and name, the two things the bindings read, which
     * makes the base class schedule a rebind.
     */
    private boolean onMomentChanged(com.briverex.ticker.bean.Moment Moment, int fieldId) {
        // fieldId 0 means every property changed; 48 is the BR id of name.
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
            // Taking and clearing the flags together under the lock means a change that arrives
            // during the pass sets fresh flags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briverex.ticker.bean.Moment moment = mMoment;
        java.lang.String momentName = null;

        // Any of the three flags can leave the title stale. After a name-only change the flags are
        // 0x2: 0x2 & 0x7 is 2, so the name is read and set, while 0x2 & 0x5 is 0, so the picture
        // is left as it was.
        if ((dirtyFlags & 0x7L) != 0) {
                if (moment != null) {
                    // read Moment.name
                    momentName = moment.getName();
                }
        }
        // The picture depends on the whole moment (0x1) or a full rebind (0x4), not on a name
        // change alone.
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.loadMomentImage(this.icon, moment);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, momentName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): moment
        flag 1 (0x2L): moment.name
        flag 2 (0x4L): null
    flag mapping end*/
}
