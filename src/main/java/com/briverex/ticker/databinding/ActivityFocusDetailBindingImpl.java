/*
 * Binds a FocusViewModel to the focus detail layout so that the subtitle TextView shows the name
 * of the Moment held in the view model's LiveData. Replacing the view model, a change in the
 * LiveData or a change in the Moment each OR a bit into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those flags under the lock and reads viewModel,
 * getMoment(), getValue() and getName() in turn. It also re-registers observers on the LiveData
 * and the Moment it finds, and writes the name, so a null at any step leaves the subtitle text
 * null.
 */
package com.briverex.ticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

public class ActivityFocusDetailBindingImpl extends ActivityFocusDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the 13-slot bindings array. Slots 0 and 1 are not listed here;
        // the private constructor reads them as the root FrameLayout and the subtitle TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.iv_arrow, 4);
        sViewsWithIds.put(R.id.countdown_view, 5);
        sViewsWithIds.put(R.id.btn_switch, 6);
        sViewsWithIds.put(R.id.btn_play, 7);
        sViewsWithIds.put(R.id.btn_setting, 8);
        sViewsWithIds.put(R.id.btn_pause_or_play, 9);
        sViewsWithIds.put(R.id.btn_stop, 10);
        sViewsWithIds.put(R.id.group_un_start, 11);
        sViewsWithIds.put(R.id.group_start, 12);
    }

    public ActivityFocusDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills all 13 slots, and the private constructor
        // then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityFocusDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 for the LiveData and slot 1 for the
        // Moment, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Tags that let these two views be found during mapping are cleared once the views are
        // captured.
        this.frameContainer.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first frame runs executeBindings and fills the subtitle.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; 0x10 alone is enough because executeBindings tests the
                // mask 0x1f, which contains it.
                mDirtyFlags = 0x10L;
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
        // Only variable id 74 is accepted; any other id returns false, telling the caller the
        // value was not consumed.
        if (74 == variableId) {
            setViewModel((com.briverex.ticker.ui.focus.FocusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.briverex.ticker.ui.focus.FocusViewModel ViewModel) {
        // The field is written before the flag is set, so the rebind reads the new model; the
        // LiveData observer moves over only when executeBindings runs.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration or updateRegistration in
        // executeBindings: 0 for the LiveData, 1 for the Moment.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLiveData((androidx.lifecycle.LiveData<com.briverex.ticker.bean.Moment>) object, fieldId);
            case 1 :
                return onChangeMoment((com.briverex.ticker.bean.Moment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLiveData(androidx.lifecycle.LiveData<com.briverex.ticker.bean.Moment> ViewModelLiveData, int fieldId) {
        // Returning true tells the base class the change matters, so it schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMoment(com.briverex.ticker.bean.Moment Moment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving mid-bind sets fresh bits and
            // causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.briverex.ticker.bean.Moment> viewModelLiveData1 = null;
        com.briverex.ticker.bean.Moment momentValue = null;
        com.briverex.ticker.ui.focus.FocusViewModel viewModel = this.viewModel;
        java.lang.String momentName = null;

        // 0x1f covers all five bits, so any change, even only 0x8, re-reads the whole chain from
        // the view model.
        if ((dirtyFlags & 0x1fL) != 0) {



                if (viewModel != null) {
                    // read viewModel.getMoment()
                    viewModelLiveData1 = viewModel.getMoment();
                }
                // Registering null drops the previous observer; after setViewModel(null) the old
                // LiveData is no longer watched.
                updateLiveDataRegistration(0, viewModelLiveData1);


                if (viewModelLiveData1 != null) {
                    // read viewModel.getMoment().getValue()
                    momentValue = viewModelLiveData1.getValue();
                }
                // Observing the Moment itself is what routes its property changes to
                // onChangeMoment.
                updateRegistration(1, momentValue);


                if (momentValue != null) {
                    // read viewModel.getMoment().getValue().getName()
                    momentName = momentValue.getName();
                }
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            // A null name clears the subtitle rather than leaving the old text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, momentName);
        }
    }
    // dirty flags: 0x1 live data, 0x2 moment, 0x4 view model, 0x8 moment property, 0x10 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
