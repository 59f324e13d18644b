/*
 * Binds a Moment to the alert screen: its image goes to leftIcon, its name to dateText and its
 * note to timeText. setMoment and the change callbacks from the observed Moment only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes those bits and updates just the
 * views whose inputs changed. Both paths share the flag word under this object's lock, so a change
 * that arrives during a binding pass is kept for the next pass.
 */
package com.briverex.ticker.databinding;

import adapters.BindingAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.bean.Moment;

public class ActivityAlertBindingImpl extends ActivityAlertBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have ids but no bound values to their slots in the bindings array; slots 0
     * to 3 hold the root and the three bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.briverex.ticker.R.id.iv_background, 4);
        sViewsWithIds.put(com.briverex.ticker.R.id.tv_time, 5);
        sViewsWithIds.put(com.briverex.ticker.R.id.tv_current_date, 6);
        sViewsWithIds.put(com.briverex.ticker.R.id.cardView3, 7);
        sViewsWithIds.put(com.briverex.ticker.R.id.tv_anniversary_tip, 8);
        sViewsWithIds.put(com.briverex.ticker.R.id.tv_date, 9);
        sViewsWithIds.put(com.briverex.ticker.R.id.btn_get_it, 10);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flag bits: 0x1 moment, 0x2 moment name, 0x4 moment note, 0x8 invalidate all
    private long mDirtyFlags = -1L;

    public ActivityAlertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot count of 11 covers indexes 0 to 10, which the constructor below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityAlertBindingImpl(DataBindingComponent bindingComponent,
                                     View root,
                                     Object[] bindings) {
        // The 1 is the number of observed local fields: only the Moment, which setMoment registers
        // under id 0.
        super(bindingComponent, root, 1
                , (com.google.android.material.button.MaterialButton) bindings[10]
                , (androidx.cardview.widget.CardView) bindings[7]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (com.briverex.ticker.ui.text.EvaporateTextView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
        );
        // mapBindings has already located these views, so their tags are cleared.
        this.leftIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them; the 0x8 bit alone matches every mask
            // in executeBindings, so any bits already set are covered.
            mDirtyFlags = 0x8L;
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
        // 45 is the id of the moment variable; any other id stores nothing and returns false.
        if (45 == variableId) {
            setMoment((Moment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMoment(@Nullable Moment Moment) {
        // Registers the new Moment as observed field 0 before storing it, so its change
        // notifications reach onFieldChange case 0; a null Moment ends observation.
        updateRegistration(0, Moment);
        this.moment = Moment;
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
        // Field id 0 means the whole Moment changed and marks everything that depends on it; 48
        // and 49 mark only the name or the note, and any other id returns false, so no rebind is
        // triggered.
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
        } else if (fieldId == 49) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, then applies them outside it; a change
            // raised meanwhile sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String momentName = null;
        java.lang.String momentNote = null;
        com.briverex.ticker.bean.Moment moment = this.moment;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a name-only change leaves 0x2; 0x2 & 0xb is nonzero, so the name is read
            // and set on dateText, while 0x2 & 0x9 and 0x2 & 0xd are zero, so the image and note
            // are left alone.
            if (((dirtyFlags & 0xbL) != 0)) {

                // With a null Moment the name stays null and dateText receives null.
                if (moment != null) {
                    // read moment.name
                    momentName = moment.getName();
                }
            }
            if (((dirtyFlags & 0xdL) != 0)) {

                if (moment != null) {
                    // read moment.note
                    momentNote = moment.getNote();
                }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Runs only for a new Moment or a full invalidation, not for name or note changes; the
            // whole Moment, possibly null, is passed.
            BindingAdapters.loadMomentImage(this.leftIcon, moment);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, momentName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            BindingAdapters.setNote(this.timeText, momentNote);
        }
    }
}
