/*
 * Connects the forgot-password screen's layout to a ForgotViewModel by handing the view model's
 * LiveData objects to four included input layouts. Two click callbacks route back through
 * onViewClicked to close the top activity or call submit. One dirtyFlags bit mask, guarded by
 * synchronized(this), records what changed: setViewModel, invalidateAll and the onChange handlers
 * set bits, and executeBindings takes and clears the mask, then updates only the views whose bits
 * are set. Bit 0x800 means a full rebind and is part of every test, so a full pass touches
 * everything, while the static setup runs only under it. Each pass ends by running the included
 * bindings.
 */
package com.briverex.ticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.briverex.ticker.BR;

public class ActivityForgotBindingImpl extends ActivityForgotBinding implements com.briverex.ticker.generated.callback.ClickCallback.ClickCallbackListener {

    /**
     * setIncludes at index 3 places the four included layouts inside the view at binding index 3
     * and stores their bindings at indices 5 to 8; the two password includes share one layout
     * resource.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(3, 
            new String[] {"include_layout_account_input", "include_layout_account_input_code", "include_layout_account_password", "include_layout_account_password"},
            new int[] {5, 6, 7, 8},
            new int[] {com.briverex.ticker.R.layout.include_layout_account_input, com.briverex.ticker.R.layout.include_layout_account_input_code,
                com.briverex.ticker.R.layout.include_layout_account_password, com.briverex.ticker.R.layout.include_layout_account_password});
        // tv_title carries no binding tag, so it is found by id and stored at index 9, the last of
        // the 10 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.briverex.ticker.R.id.tv_title, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout phoneLayout;
    @NonNull
    private final android.widget.LinearLayout passwordLayout;
    @Nullable
    private final android.view.View.OnClickListener submitClickListener;
    @Nullable
    private final android.view.View.OnClickListener backClickListener;

    /**
     * Starts with every bit set; the constructor then calls invalidateAll, which replaces it with
     * 0x800. The mapping below gives the bit for each source.
     */
    private long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.codeButtonText
        flag 1 (0x2L): viewModel.codeButtonEnabled
        flag 2 (0x4L): viewModel.newPassword
        flag 3 (0x8L): viewModel.verifyCode
        flag 4 (0x10L): viewModel.phone
        flag 5 (0x20L): includeCodeInput
        flag 6 (0x40L): viewModel.confirmPassword
        flag 7 (0x80L): includeNewPassword
        flag 8 (0x100L): includePhoneInput
        flag 9 (0x200L): includeConfirmPassword
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): invalidate all
    flag mapping end*/

    public ActivityForgotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 10-slot array by binding tag, include
        // index or view id; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityForgotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.briverex.ticker.databinding.IncludeLayoutAccountInputCodeBinding) bindings[6]
            , (com.briverex.ticker.databinding.IncludeLayoutAccountPasswordBinding) bindings[8]
            , (com.briverex.ticker.databinding.IncludeLayoutAccountPasswordBinding) bindings[7]
            , (com.briverex.ticker.databinding.IncludeLayoutAccountInputBinding) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        // The binding tags have done their job once the views are mapped, so they are cleared;
        // setContainedBinding links each include to this binding so its rebind requests are routed
        // through here.
        this.formLayout.setTag(null);
        this.titleText.setTag(null);
        setContainedBinding(this.codeInput);
        setContainedBinding(this.newPasswordInput);
        setContainedBinding(this.confirmPasswordInput);
        setContainedBinding(this.accountInput);
        this.backButton.setTag(null);
        this.phoneLayout = (android.widget.LinearLayout) bindings[0];
        this.phoneLayout.setTag(null);
        this.passwordLayout = (android.widget.LinearLayout) bindings[3];
        this.passwordLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        this.submitClickListener = new com.briverex.ticker.generated.callback.ClickCallback(this, 2);
        this.backClickListener = new com.briverex.ticker.generated.callback.ClickCallback(this, 1);
        // Schedules the first pass with the full-rebind bit, which is what installs the listeners
        // and texts on the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough: 0x800 is part of every mask in
                // executeBindings, so all blocks run whatever other bits were pending.
                dirtyFlags = 0x800L;
        }
        // The includes keep their own dirty flags, so each is invalidated separately.
        accountInput.invalidateAll();
        codeInput.invalidateAll();
        confirmPasswordInput.invalidateAll();
        newPasswordInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in this binding or in any of the four includes counts; the first one
            // found ends the check.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (accountInput.hasPendingBindings()) {
            return true;
        }
        if (codeInput.hasPendingBindings()) {
            return true;
        }
        if (confirmPasswordInput.hasPendingBindings()) {
            return true;
        }
        if (newPasswordInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id other than 74 returns false so the caller can tell the variable was not
        // taken; a wrong type for 74 fails at the cast.
        boolean variableSet = true;
        // 74 is the id of the view model variable
        if (74 == variableId) {
            setViewModel((com.briverex.ticker.ui.account.forgot.ForgotViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.briverex.ticker.ui.account.forgot.ForgotViewModel ViewModel) {
        // Bit 0x400 is in every property mask, so the next pass re-reads all six LiveData getters
        // from the new model and re-registers them. Example: with only 0x400 set, 0x400 & 0xc10 is
        // 0x400, so the phone block runs, while 0x400 & 0x800 is 0, so the static setup is
        // skipped.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        // Observers of this binding are told property 74 changed before the rebind is scheduled.
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Included bindings hold their own LiveData observers, so the owner is forwarded to each
        // as well as kept here.
        super.setLifecycleOwner(lifecycleOwner);
        accountInput.setLifecycleOwner(lifecycleOwner);
        codeInput.setLifecycleOwner(lifecycleOwner);
        confirmPasswordInput.setLifecycleOwner(lifecycleOwner);
        newPasswordInput.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateLiveDataRegistration in
        // executeBindings; each case casts the observed object and sets its flag bit. A true
        // result makes the base class schedule a rebind; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCodeButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCodeButtonEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelNewPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelVerifyCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeIncludeCodeInput((com.briverex.ticker.databinding.IncludeLayoutAccountInputCodeBinding) object, fieldId);
            case 6 :
                return onChangeViewModelConfirmPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeIncludeNewPassword((com.briverex.ticker.databinding.IncludeLayoutAccountPasswordBinding) object, fieldId);
            case 8 :
                return onChangeIncludePhoneInput((com.briverex.ticker.databinding.IncludeLayoutAccountInputBinding) object, fieldId);
            case 9 :
                return onChangeIncludeConfirmPassword((com.briverex.ticker.databinding.IncludeLayoutAccountPasswordBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, the id reported when the whole LiveData value changes, sets the bit; any other
     * field id is ignored and returns false.
     */
    private boolean onChangeViewModelCodeButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCodeButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCodeButtonEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCodeButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNewPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerifyCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVerifyCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * The include handlers follow the same pattern, each setting its own bit from the flag
     * mapping.
     */
    private boolean onChangeIncludeCodeInput(com.briverex.ticker.databinding.IncludeLayoutAccountInputCodeBinding IncludeCodeInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelConfirmPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeNewPassword(com.briverex.ticker.databinding.IncludeLayoutAccountPasswordBinding IncludeNewPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludePhoneInput(com.briverex.ticker.databinding.IncludeLayoutAccountInputBinding IncludePhoneInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeConfirmPassword(com.briverex.ticker.databinding.IncludeLayoutAccountPasswordBinding IncludeConfirmPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change that arrives during this pass
        // sets a fresh bit and is kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelCodeButtonTextGetValue = null;
        // The model is read once into a local so the whole pass uses the same instance even if
        // setViewModel runs meanwhile.
        com.briverex.ticker.ui.account.forgot.ForgotViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCodeButtonText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewPassword = null;
        java.lang.Boolean viewModelCodeButtonEnabledGetValue = null;
        java.lang.String viewModelNewPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirmPassword = null;
        java.lang.String viewModelPhoneGetValue = null;
        java.lang.String viewModelConfirmPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVerifyCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCodeButtonEnabled = null;
        java.lang.String viewModelVerifyCodeGetValue = null;

        // Mask 0xc01 means full rebind (0x800), new model (0x400) or codeButtonText changed (0x1).
        // With a null model the LiveData stays null, and registering null drops any observer left
        // from the previous model.
        if ((dirtyFlags & 0xc01L) != 0) {

                if (viewModel != null) {
                    // read viewModel.codeButtonText
                    viewModelCodeButtonText = viewModel.getCodeButtonText();
                }
                // Registers local field 0 on this LiveData so its changes arrive at onFieldChange
                // case 0.
                updateLiveDataRegistration(0, viewModelCodeButtonText);

                if (viewModelCodeButtonText != null) {
                    // read viewModel.codeButtonText.getValue()
                    viewModelCodeButtonTextGetValue = viewModelCodeButtonText.getValue();
                }
        }
        if ((dirtyFlags & 0xc02L) != 0) {

                if (viewModel != null) {
                    // read viewModel.codeButtonEnabled
                    viewModelCodeButtonEnabled = viewModel.getCodeButtonEnabled();
                }
                updateLiveDataRegistration(1, viewModelCodeButtonEnabled);

                if (viewModelCodeButtonEnabled != null) {
                    // read viewModel.codeButtonEnabled.getValue()
                    viewModelCodeButtonEnabledGetValue = viewModelCodeButtonEnabled.getValue();
                }
        }
        if ((dirtyFlags & 0xc04L) != 0) {

                if (viewModel != null) {
                    // read viewModel.newPassword
                    viewModelNewPassword = viewModel.getNewPassword();
                }
                updateLiveDataRegistration(2, viewModelNewPassword);

                if (viewModelNewPassword != null) {
                    // read viewModel.newPassword.getValue()
                    viewModelNewPasswordGetValue = viewModelNewPassword.getValue();
                }
        }
        if ((dirtyFlags & 0xc08L) != 0) {

                if (viewModel != null) {
                    // read viewModel.verifyCode
                    viewModelVerifyCode = viewModel.getVerifyCode();
                }
                updateLiveDataRegistration(3, viewModelVerifyCode);

                if (viewModelVerifyCode != null) {
                    // read viewModel.verifyCode.getValue()
                    viewModelVerifyCodeGetValue = viewModelVerifyCode.getValue();
                }
        }
        if ((dirtyFlags & 0xc10L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.getPhone();
                }
                updateLiveDataRegistration(4, viewModelPhone);

                if (viewModelPhone != null) {
                    // read viewModel.phone.getValue()
                    viewModelPhoneGetValue = viewModelPhone.getValue();
                }
        }
        // Confirm password uses local field 6 and bit 0x40, because id 5 belongs to the code input
        // include in onFieldChange.
        if ((dirtyFlags & 0xc40L) != 0) {

                if (viewModel != null) {
                    // read viewModel.confirmPassword
                    viewModelConfirmPassword = viewModel.getConfirmPassword();
                }
                updateLiveDataRegistration(6, viewModelConfirmPassword);

                if (viewModelConfirmPassword != null) {
                    // read viewModel.confirmPassword.getValue()
                    viewModelConfirmPasswordGetValue = viewModelConfirmPassword.getValue();
                }
        }
        // Static setup, run only on a full rebind: window insets for the form, both click
        // listeners, and captions, labels and hints read from string resources, none of which
        // depend on the model.
        if ((dirtyFlags & 0x800L) != 0) {

            com.briverex.ticker.util.ext.ViewExtensions.applySystemWindowInsets(this.formLayout, false, true, false, false);
            this.titleText.setOnClickListener(this.submitClickListener);
            this.codeInput.setCaption(getRoot().getResources().getString(com.briverex.ticker.R.string.verify_code));
            this.codeInput.setHint(getRoot().getResources().getString(com.briverex.ticker.R.string.enter_verify_code));
            this.newPasswordInput.setLabel(getRoot().getResources().getString(com.briverex.ticker.R.string.confirm_password));
            this.newPasswordInput.setHint(getRoot().getResources().getString(com.briverex.ticker.R.string.hint_enter_password));
            this.confirmPasswordInput.setLabel(getRoot().getResources().getString(com.briverex.ticker.R.string.new_password));
            this.confirmPasswordInput.setHint(getRoot().getResources().getString(com.briverex.ticker.R.string.hint_enter_password));
            this.accountInput.setLabel(getRoot().getResources().getString(com.briverex.ticker.R.string.phone));
            this.accountInput.setHint(getRoot().getResources().getString(com.briverex.ticker.R.string.enter_phone));
            this.backButton.setOnClickListener(this.backClickListener);
        }
        // Each include receives the LiveData object itself, or null when there is no model; these
        // masks match the read blocks above, so an include is only given a LiveData that was just
        // re-read.
        if ((dirtyFlags & 0xc08L) != 0) {

            this.codeInput.setInputText(viewModelVerifyCode);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            this.codeInput.setButtonText(viewModelCodeButtonText);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            this.codeInput.setButtonEnabled(viewModelCodeButtonEnabled);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            this.newPasswordInput.setLiveData(viewModelConfirmPassword);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            this.confirmPasswordInput.setLiveData(viewModelNewPassword);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            this.accountInput.setInputText(viewModelPhone);
        }
        // Included bindings run last, after this pass has handed them their new inputs, so they
        // bind against current values in the same pass.
        executeBindingsOn(accountInput);
        executeBindingsOn(codeInput);
        executeBindingsOn(confirmPasswordInput);
        executeBindingsOn(newPasswordInput);
    }
    // Dispatches clicks by source id: 1 closes the top activity, 2 submits the view model
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                ActivityUtils.getTopActivity();
                // Nothing is finished when no activity is on top.
                if (ActivityUtils.getTopActivity() != null) {
                    ActivityUtils.getTopActivity().finish();
                }
                break;
            }
            case 2: {
                // viewModel
                com.briverex.ticker.ui.account.forgot.ForgotViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.submit();
                }
                break;
            }
        }
    }
}
