/*
 * Concrete binding for the time-progress item. A static table maps eleven view ids to array slots
 * 1 to 11, mapBindings fills those slots plus slot 0 for the root RelativeLayout, and the
 * constructor passes the slots to the base class in its parameter order. One Moment variable is
 * accepted through setVariable and setMoment. A field change on the Moment marks bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings writes no view and only clears these bits, which is
 * what hasPendingBindings reads.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;
import com.briverex.ticker.bean.Moment;

public class ItemTimeProgressBindingImpl extends ItemTimeProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must match the index used in the constructor's cast for the same
        // view; slots 1 to 11 are all taken, and slot 0 belongs to the root.
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.linearLayout4, 3);
        sViewsWithIds.put(R.id.textView, 4);
        sViewsWithIds.put(R.id.progress_today, 5);
        sViewsWithIds.put(R.id.linearLayout, 6);
        sViewsWithIds.put(R.id.progress_week, 7);
        sViewsWithIds.put(R.id.linearLayout2, 8);
        sViewsWithIds.put(R.id.progress_month, 9);
        sViewsWithIds.put(R.id.linearLayout3, 10);
        sViewsWithIds.put(R.id.progress_year, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ItemTimeProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0 plus the eleven views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemTimeProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the Moment observation index 0, the only index that
        // onFieldChange handles. The slots are not in id order: progressMonth takes slot 9 and
        // progressToday slot 5, valueText takes the textView slot 4, and titleText the tv_title
        // slot 2.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (com.rtugeek.percentprogressbar.PercentProgressBar) bindings[9]
            , (com.rtugeek.percentprogressbar.PercentProgressBar) bindings[5]
            , (com.rtugeek.percentprogressbar.PercentProgressBar) bindings[7]
            , (com.rtugeek.percentprogressbar.PercentProgressBar) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit in the flag mapping below; it replaces any
                // pending bits.
                mDirtyFlags = 0x2L;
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
        // Any id other than 45 leaves mMoment unchanged and returns false.
        if (45 == variableId) {
            setMoment((com.briverex.ticker.bean.Moment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMoment(@Nullable Moment Moment) {
        // Only stores the reference: it sets no dirty bit and requests no rebind, so
        // hasPendingBindings is not changed by this call.
        this.mMoment = Moment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the only observed field, so every other index returns false.
        switch (localFieldId) {
            case 0 :
                return onMomentChanged((Moment) object, fieldId);
        }
        return false;
    }
    private boolean onMomentChanged(Moment Moment, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the moment bit and returns true; any other field id is ignored
            // and returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is written from mMoment; the bits are only reset.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): moment
        flag 1 (0x2L): null
    flag mapping end*/
}
