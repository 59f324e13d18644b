/*
 * Binds the update-password screen. Three included password-field bindings each receive a label, a
 * hint and one of the view model's password LiveData objects, the back button finishes the top
 * activity, and the submit button calls the view model's submit. The dirty bits are 0x1 for the
 * old-password LiveData, 0x4 for confirm, 0x10 for new, 0x40 for view model replaced and 0x80 for
 * full invalidation, while 0x2, 0x8 and 0x20 record changes reported by the three included
 * bindings. Invalidation, the lifecycle owner, pending checks and execution are all passed on to
 * the included bindings, so the four act as one binding.
 */
package com.briverex.ticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.briverex.ticker.R;

public class ActivityUpdatePasswordBindingImpl extends ActivityUpdatePasswordBinding implements com.briverex.ticker.generated.callback.ClickCallback.ClickCallbackListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The layout at slot 3 holds three includes of the same layout, placed in slots 5, 6 and
        // 7. mapBindings creates their bindings and stores them in those slots.
        sIncludes.setIncludes(3, 
            new String[] {"include_layout_account_password", "include_layout_account_password", "include_layout_account_password"},
            new int[] {5, 6, 7},
            new int[] {com.briverex.ticker.R.layout.include_layout_account_password,
                com.briverex.ticker.R.layout.include_layout_account_password,
                com.briverex.ticker.R.layout.include_layout_account_password});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title is found by id. The size of 9 passed to IncludedLayouts and mapBindings
        // covers slots 0 to 8.
        sViewsWithIds.put(R.id.tv_title, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ActivityUpdatePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityUpdatePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 reserves observer slots 0 to 5: even slots for the three LiveData objects and odd
        // slots for the three included bindings, as onFieldChange dispatches them. Slot 7 holds
        // the confirm binding, 6 the new one and 5 the old one.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.briverex.ticker.databinding.IncludeLayoutAccountPasswordBinding) bindings[7]
            , (com.briverex.ticker.databinding.IncludeLayoutAccountPasswordBinding) bindings[6]
            , (com.briverex.ticker.databinding.IncludeLayoutAccountPasswordBinding) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        this.containerLayout.setTag(null);
        this.submitButton.setTag(null);
        // Registers each included binding as contained in this one, so a rebind a child requests
        // is forwarded to this binding.
        setContainedBinding(this.confirmPasswordLayout);
        setContainedBinding(this.newPasswordLayout);
        setContainedBinding(this.oldPasswordLayout);
        this.backButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        mCallback3 = new com.briverex.ticker.generated.callback.ClickCallback(this, 1);
        mCallback4 = new com.briverex.ticker.generated.callback.ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 reaches every block in executeBindings. It is the only bit that sets the
                // click listeners, labels, hints and insets.
                mDirtyFlags = 0x80L;
        }
        // The children keep their own dirty flags, so each one is invalidated separately.
        oldPasswordLayout.invalidateAll();
        newPasswordLayout.invalidateAll();
        confirmPasswordLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work keeps the whole screen pending even when this binding's own
        // flags are zero.
        if (oldPasswordLayout.hasPendingBindings()) {
            return true;
        }
        if (newPasswordLayout.hasPendingBindings()) {
            return true;
        }
        if (confirmPasswordLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (74 == variableId) {
            setViewModel((com.briverex.ticker.ui.account.update.UpdatePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.briverex.ticker.ui.account.update.UpdatePasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in the masks 0xc1, 0xc4 and 0xd0, so a new view model re-reads all three
            // password LiveData objects and passes them on.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner down so the included bindings observe their LiveData under the same
        // lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        oldPasswordLayout.setLifecycleOwner(lifecycleOwner);
        newPasswordLayout.setLifecycleOwner(lifecycleOwner);
        confirmPasswordLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the old LiveData, 1 the old layout, 2 the confirm LiveData, 3 the new layout,
        // 4 the new LiveData and 5 the confirm layout. Each handler sets its own bit only for
        // fieldId 0.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOldPasswordString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeOldPasswordLayout((com.briverex.ticker.databinding.IncludeLayoutAccountPasswordBinding) object, fieldId);
            case 2 :
                return onChangeViewModelConfirmPasswordString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeNewPasswordLayout((com.briverex.ticker.databinding.IncludeLayoutAccountPasswordBinding) object, fieldId);
            case 4 :
                return onChangeViewModelNewPasswordString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeConfirmPasswordLayout((com.briverex.ticker.databinding.IncludeLayoutAccountPasswordBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOldPasswordString(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOldPasswordString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOldPasswordLayout(com.briverex.ticker.databinding.IncludeLayoutAccountPasswordBinding OldPasswordLayout, int fieldId) {
        // The layout bits 0x2, 0x8 and 0x20 are in none of the masks executeBindings tests. They
        // only keep hasPendingBindings true until the next pass clears them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewPasswordLayout(com.briverex.ticker.databinding.IncludeLayoutAccountPasswordBinding NewPasswordLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewPasswordString(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNewPasswordString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmPasswordString(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelConfirmPasswordString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfirmPasswordLayout(com.briverex.ticker.databinding.IncludeLayoutAccountPasswordBinding ConfirmPasswordLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change during this pass sets
            // new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briverex.ticker.ui.account.update.UpdatePasswordViewModel viewModel = mViewModel;
        java.lang.String viewModelOldPasswordStringGetValue1 = null;
        java.lang.String viewModelConfirmPasswordStringGetValue1 = null;
        java.lang.String viewModelNewPasswordStringGetValue1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirmPasswordString = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOldPasswordString = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewPasswordString = null;

        // 0xd5 is the union of the three masks below: 0xc1, 0xc4 and 0xd0.
        if ((dirtyFlags & 0xd5L) != 0) {


            // 0xc1 = 0x80|0x40|0x1. For example, a change to only the new-password LiveData gives
            // 0x10, and 0x10 & 0xc1 and 0x10 & 0xc4 are both 0, so only the 0xd0 block runs.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.oldPassword
                        viewModelOldPasswordString = viewModel.getOldPassword();
                    }
                    // Slot 0 now follows the current oldPassword LiveData. Registering null, as
                    // happens when the view model is null, drops the previous observer.
                    updateLiveDataRegistration(0, viewModelOldPasswordString);


                    if (viewModelOldPasswordString != null) {
                        // read viewModel.oldPassword.getValue()
                        viewModelOldPasswordStringGetValue1 = viewModelOldPasswordString.getValue();
                    }
            }
            // 0xc4 = 0x80|0x40|0x4, the confirm-password bit plus the view-model and
            // full-invalidation bits.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmPassword
                        viewModelConfirmPasswordString = viewModel.getConfirmPassword();
                    }
                    updateLiveDataRegistration(2, viewModelConfirmPasswordString);


                    if (viewModelConfirmPasswordString != null) {
                        // read viewModel.confirmPassword.getValue()
                        viewModelConfirmPasswordStringGetValue1 = viewModelConfirmPasswordString.getValue();
                    }
            }
            // 0xd0 = 0x80|0x40|0x10, the new-password bit plus the view-model and
            // full-invalidation bits.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newPassword
                        viewModelNewPasswordString = viewModel.getNewPassword();
                    }
                    updateLiveDataRegistration(4, viewModelNewPasswordString);


                    if (viewModelNewPasswordString != null) {
                        // read viewModel.newPassword.getValue()
                        viewModelNewPasswordStringGetValue1 = viewModelNewPasswordString.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Passes the LiveData object itself, not its current value, to the included binding. A
            // null view model passes null.
            this.confirmPasswordLayout.setLiveData(viewModelConfirmPasswordString);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.newPasswordLayout.setLiveData(viewModelNewPasswordString);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.oldPasswordLayout.setLiveData(viewModelOldPasswordString);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            com.briverex.ticker.util.ext.ViewExtensions.applySystemWindowInsets(this.containerLayout, false, true, false, false);
            this.submitButton.setOnClickListener(mCallback4);
            // Labels and hints come from string resources and are set only on full invalidation. A
            // view-model change leaves them as they are.
            this.confirmPasswordLayout.setLabel(getRoot().getResources().getString(R.string.confirm_password));
            this.confirmPasswordLayout.setHint(getRoot().getResources().getString(R.string.hint_enter_password));
            this.newPasswordLayout.setLabel(getRoot().getResources().getString(R.string.new_password));
            this.newPasswordLayout.setHint(getRoot().getResources().getString(R.string.hint_enter_password));
            this.oldPasswordLayout.setLabel(getRoot().getResources().getString(R.string.old_password));
            this.oldPasswordLayout.setHint(getRoot().getResources().getString(R.string.hint_enter_password));
            // Sources 1 and 2 reach onViewClicked through the ClickCallback objects made in the
            // constructor.
            this.backButton.setOnClickListener(mCallback3);
        }
        // Runs after the values above are set, so each included binding rebinds with its new
        // label, hint and LiveData in this same pass.
        executeBindingsOn(oldPasswordLayout);
        executeBindingsOn(newPasswordLayout);
        executeBindingsOn(confirmPasswordLayout);
    }
    // source 1: back button closes the activity, source 2: submit the password change
    @Override
    public final void onViewClicked(int sourceId , android.view.View view) {
        // Id 1 is registered on the back button and id 2 on the submit button. Any other id does
        // nothing.
        switch (sourceId) {
            case 1: {
                    com.blankj.utilcode.util.ActivityUtils.getTopActivity();
                    // Finishes the top activity only when ActivityUtils reports one.
                    if (com.blankj.utilcode.util.ActivityUtils.getTopActivity() != null) {
                        com.blankj.utilcode.util.ActivityUtils.getTopActivity().finish();
                    }
                break;
            }
            case 2: {
                com.briverex.ticker.ui.account.update.UpdatePasswordViewModel viewModel = mViewModel;
                // A tap on submit before a view model is set does nothing.
                if (viewModel != null) {
                    viewModel.submit();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
