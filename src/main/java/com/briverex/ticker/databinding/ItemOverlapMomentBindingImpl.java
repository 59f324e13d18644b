/*
 * Binds a Moment to an overlap item layout, where the only value written to a view is the moment's
 * name, shown in noteText. The constructor maps the views into a bindings array, marks everything
 * dirty and asks for a rebind. setMoment and the change callbacks from the observed moment only
 * set bits in mDirtyFlags while holding this object's lock. executeBindings then takes and clears
 * those bits in one locked step before touching any view. Because any of the three bits rewrites
 * the name, callers only need to set the moment and let the pending bind run.
 */
package com.briverex.ticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briverex.ticker.R;
import com.briverex.ticker.bean.Moment;

public class ItemOverlapMomentBindingImpl extends ItemOverlapMomentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Lists only the views that have an id but no binding expression, each with its slot in
        // the bindings array; slots 0 and 1 are left out because they hold the root layout and the
        // note text, which the constructor untags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.project_item_rlx, 2);
        sViewsWithIds.put(R.id.iv_moment, 3);
        sViewsWithIds.put(R.id.tv_days, 4);
    }

    // 0x1: moment replaced, 0x2: moment field 48 changed, 0x4: everything invalidated
    private long mDirtyFlags = -1L;

    public ItemOverlapMomentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array, one slot for each view index from 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemOverlapMomentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class to watch one observable field, slot 0, which setMoment fills
        // with the moment.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.briverex.ticker.ui.text.FontTextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags used during mapping leaves these views with no binding tag once
        // construction is done.
        this.momentLayout.setTag(null);
        this.noteText.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the single "everything" bit 0x4, so the first bind writes
        // the name whatever the moment is.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 45 is accepted; any other id returns false so the caller can tell that
        // nothing was stored.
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
        // Registering before storing moves the slot-0 listener from the old moment to the new one,
        // so changes on a replaced moment no longer mark this binding dirty.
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
        // Copying and clearing under the lock means a change that arrives while views are being
        // written sets fresh bits, which trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briverex.ticker.bean.Moment moment = this.mMoment;
        java.lang.String moment_Name = null;

        // The mask 0x7 covers all three bits. For example, flags of 0x2 after a field-48 change
        // still give 0x2 & 0x7 = 2, so the name is read again. A null moment leaves moment_Name
        // null, and that null is what gets passed to setText.
        if ((dirtyFlags & 0x7L) != 0) {
                if (moment != null) {
                    // read moment.name
                    moment_Name = moment.getName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, moment_Name);
        }
    }
}
