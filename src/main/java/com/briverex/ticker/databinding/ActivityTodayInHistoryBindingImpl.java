/*
 * Binds the today-in-history screen to its view model. The loading LiveData switches between a
 * progress bar and the list, the checked LiveData drives the switch in both directions, and
 * tapping the image finishes the top activity. LiveData changes arrive through onFieldChange,
 * which sets a dirty bit. executeBindings later takes and clears those bits under the lock and
 * reruns only the reads and view writes they select. The bits are 0x1 for checked changed, 0x2 for
 * loading changed, 0x4 for view model replaced and 0x8 for full invalidation.
 */
package com.briverex.ticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import com.briverex.ticker.R;
import com.briverex.ticker.ui.inhistory.TodayInHistoryViewModel;

public class ActivityTodayInHistoryBindingImpl extends ActivityTodayInHistoryBinding implements com.briverex.ticker.generated.callback.ClickCallback.ClickCallbackListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title is found by id. Slots 0 to 4 are found through their layout tags, and the
        // array size of 6 passed to mapBindings covers slot 5.
        sViewsWithIds.put(R.id.tv_title, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // two-way binding: writes the switch state back into viewModel.checked
    private InverseBindingListener switchViewandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Fires for switch changes made by setChecked in executeBindings as well as by the
            // user. A value that comes from the LiveData is written back unchanged, the next
            // setChecked sees no difference, and the cycle stops there.
            boolean checked = switchView.isChecked();
            TodayInHistoryViewModel viewModel = mViewModel;
            // If the view model or its LiveData is null, the switch change is dropped without
            // error.
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelChecked = viewModel.getChecked();
                if (viewModelChecked != null) {
                    viewModelChecked.setValue(checked);
                }
            }
        }
    };

    public ActivityTodayInHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTodayInHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves observer slot 0 for checked and slot 1 for loading, matching
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to find each view.
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.listView.setTag(null);
        this.switchView.setTag(null);
        setRootTag(root);
        // Source id 1 is what onViewClicked receives when the image view is tapped.
        mCallback2 = new com.briverex.ticker.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 selects every block in executeBindings, including the one-time listener and
                // padding setup that no other bit reaches.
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
        // This is the same id that setViewModel passes to notifyPropertyChanged. Any other id
        // returns false so the caller knows it was not handled.
        if (74 == variableId) {
            setViewModel((com.briverex.ticker.ui.inhistory.TodayInHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.briverex.ticker.ui.inhistory.TodayInHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks 0xd and 0xe, so a new view model re-reads and re-registers both
            // LiveData fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelChecked, int fieldId) {
        // fieldId 0 is the id a LiveData change arrives with. Other ids return false and leave the
        // flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briverex.ticker.ui.inhistory.TodayInHistoryViewModel viewModel = mViewModel;
        boolean viewModelLoadingGetValueBoolean = false;
        boolean stateMentGetValueNotGetViewModelLoadingBoolean = false;
        java.lang.Boolean viewModelCheckedGetValue = null;
        boolean viewModelCheckedGetValueBoolean = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelChecked = null;
        java.lang.Boolean viewModelLoadingGetValue = null;

        // 0xf is the union of all four bits.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x8|0x4|0x1. For example, a change to only the loading LiveData gives
            // dirtyFlags 0x2, and 0x2 & 0xd is 0, so this block is skipped and the switch keeps
            // its state.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checked
                        viewModelChecked = viewModel.getChecked();
                    }
                    // Registering null, as happens when the view model is null, drops the observer
                    // held in slot 0.
                    updateLiveDataRegistration(0, viewModelChecked);


                    if (viewModelChecked != null) {
                        // read viewModel.checked.getValue()
                        viewModelCheckedGetValue = viewModelChecked.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.checked.getValue())
                    viewModelCheckedGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedGetValue);
            }
            // 0xe = 0x8|0x4|0x2. Both the progress bar and the list depend only on loading.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(1, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    viewModelLoadingGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    stateMentGetValueNotGetViewModelLoadingBoolean = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            }
        }
        // The list is visible exactly when the progress bar is not. A null loading value unboxes
        // to false, which shows the list and hides the progress bar.
        if ((dirtyFlags & 0xeL) != 0) {

            bindingadapter.VisibilityAdapter.visible(this.mboundView4, viewModelLoadingGetValueBoolean);
            bindingadapter.VisibilityAdapter.visible(this.listView, stateMentGetValueNotGetViewModelLoadingBoolean);
        }
        // Runs only on full invalidation, such as the constructor's first pass, because the click
        // listener, padding and switch listener do not depend on the view model.
        if ((dirtyFlags & 0x8L) != 0) {

            this.imageView.setOnClickListener(mCallback2);
            com.briverex.ticker.util.ext.ViewExtensions.applyPadding(this.mboundView0, false, true, false, false);
            // Installs only the inverse listener, with no separate checked-change listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchView, null, this.switchViewandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null checked value unboxes to false and unchecks the switch. On the first pass
            // this line runs after setListeners, so the inverse listener is already attached when
            // the initial value is applied.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchView, viewModelCheckedGetValueBoolean);
        }
    }
    // closes the current activity
    @Override
    public final void onViewClicked(int sourceId , android.view.View view) {
            // sourceId is not examined because this binding creates only the one callback, with id
            // 1.
            com.blankj.utilcode.util.ActivityUtils.getTopActivity();
            if (com.blankj.utilcode.util.ActivityUtils.getTopActivity() != null) {
                com.blankj.utilcode.util.ActivityUtils.getTopActivity().finish();
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
