/*
 * Forwards clicks on contentLayout to the current FocusViewModel. A single ClickCallback is
 * created in the constructor and installed on contentLayout when executeBindings sees bit 0x2,
 * which invalidateAll sets. Each click calls onViewClicked, which reads mFocusViewModel at that
 * moment and does nothing if it is null. setFocusViewModel only stores the model and flags a pass,
 * so the listener itself never depends on which model is set.
 */
package com.briverex.ticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briverex.ticker.R;
import com.briverex.ticker.ui.focus.FocusViewModel;

public class FragmentFocusCalendarBindingImpl extends FragmentFocusCalendarBinding implements com.briverex.ticker.generated.callback.ClickCallback.ClickCallbackListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 7 are found by id, slot 0 is the root and slot 1 is the tagged contentLayout,
     * giving the 8 slots passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.linearLayout7, 2);
        sViewsWithIds.put(R.id.iv_pre, 3);
        sViewsWithIds.put(R.id.tv_month, 4);
        sViewsWithIds.put(R.id.iv_next, 5);
        sViewsWithIds.put(R.id.tv_records_on_this_month, 6);
        sViewsWithIds.put(R.id.calendarView, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback84;

    public FragmentFocusCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentFocusCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are reserved, because the view model is held but not observed for
        // property changes.
        super(bindingComponent, root, 0
            , (com.haibin.calendarview.CalendarView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback84 = new com.briverex.ticker.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        FocusViewModel focusViewModel = mFocusViewModel;
        // A click before setFocusViewModel, or after it was set to null, is dropped.
        if (focusViewModel != null) {
            focusViewModel.onClick(view);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that executeBindings acts on, and it installs the click
                // listener.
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
        // Only variable id 74 is accepted, and other ids return false.
        if (74 == variableId) {
            setFocusViewModel((com.briverex.ticker.ui.focus.FocusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFocusViewModel(@Nullable com.briverex.ticker.ui.focus.FocusViewModel FocusViewModel) {
        // The model is not registered for change callbacks, so changes inside it never reach
        // onFieldChange.
        this.mFocusViewModel = FocusViewModel;
        synchronized(this) {
            // Bit 0x1 requests a pass, but executeBindings tests only 0x2, so setting a model
            // leaves the views untouched. Clicks pick the model up by reading mFocusViewModel
            // directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True only after invalidateAll, including the one in the constructor, so the listener is
        // in place from the first pass.
        if ((dirtyFlags & 0x2L) != 0) {

            this.contentLayout.setOnClickListener(mCallback84);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
