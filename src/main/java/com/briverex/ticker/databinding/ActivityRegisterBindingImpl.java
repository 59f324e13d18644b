/*
 * Binds the register screen's layout to a RegisterViewModel. The constructor maps the inflated
 * views and four included sub-bindings into fields, builds two click callbacks and marks
 * everything dirty. A new view model, a change in one of its observed LiveData objects, or a
 * change reported for an included binding sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes a snapshot of those bits and re-runs only the blocks whose mask
 * overlaps them, handing LiveData objects to the included bindings before it executes those
 * children. Clicks come back through onViewClicked, routed by the source id each callback was
 * created with.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

/**
 * Implements the click listener interface so that both ClickCallback objects call back into
 * onViewClicked on this binding.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding implements com.briverex.ticker.generated.callback.ClickCallback.ClickCallbackListener {

    /**
     * Sized for ten binding slots. The four included layouts sit under the view at slot 3 and take
     * slots 5 to 8 in the order listed: phone at 5, code at 6, password at 7 and confirm password
     * at 8.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds views found by id rather than by binding tag; here only the title, at slot 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(3,
            new String[] {"include_layout_account_input", "include_layout_account_input_code", "include_layout_account_password", "include_layout_account_password"},
            new int[] {5, 6, 7, 8},
            new int[] {com.briverex.ticker.R.layout.include_layout_account_input,
                com.briverex.ticker.R.layout.include_layout_account_input_code,
                com.briverex.ticker.R.layout.include_layout_account_password,
                com.briverex.ticker.R.layout.include_layout_account_password});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.briverex.ticker.R.id.tv_title, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Held so that its binding tag can be cleared in the constructor; it is the view at slot 3,
     * which the four includes sit under.
     */
    @NonNull
    private final android.widget.LinearLayout footerLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener backClickListener;
    /**
     * Both listeners are built once in the constructor and attached only in the 0x800 block of
     * executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener submitClickListener;

    /**
     * mapBindings walks the root view and fills a 10-slot array using sIncludes and sViewsWithIds.
     * The private constructor below unpacks that array into fields.
     */
    public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 passed up is the number of observable slots and matches cases 0 to 9 in
        // onFieldChange. Each cast must match its slot: 1 form, 2 back button, 4 submit, 5 to 8
        // the includes, 9 title.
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
        // Clears the tags that mapBindings used to find these views. The four includes are linked
        // to this binding with setContainedBinding instead.
        this.formLayout.setTag(null);
        this.submitButton.setTag(null);
        setContainedBinding(this.codeInput);
        setContainedBinding(this.confirmPasswordInput);
        setContainedBinding(this.passwordInput);
        setContainedBinding(this.phoneInput);
        this.backButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[3];
        this.footerLayout.setTag(null);
        // Stores this binding on the root view so that later lookups from that view return this
        // same object.
        setRootTag(root);
        // listeners
        backClickListener = new com.briverex.ticker.generated.callback.ClickCallback(this, 1);
        // Source ids 1 and 2 are the values onViewClicked switches on: 1 for the back button and 2
        // for submit.
        submitClickListener = new com.briverex.ticker.generated.callback.ClickCallback(this, 2);
        // Schedules the first full pass. mDirtyFlags starts as all ones from its initializer, but
        // this call replaces it with 0x800.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which discards any other pending bits. That is harmless
                // because 0x800 is in every mask used by executeBindings, so this one bit re-runs
                // every block, including the one-time setup.
                mDirtyFlags = 0x800L;
        }
        // The included bindings keep their own dirty state, so each one is invalidated separately.
        phoneInput.invalidateAll();
        codeInput.invalidateAll();
        passwordInput.invalidateAll();
        confirmPasswordInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding is pending if it has bits of its own set or if any include still has work to
        // do; the includes count because executeBindings finishes by executing them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (phoneInput.hasPendingBindings()) {
            return true;
        }
        if (codeInput.hasPendingBindings()) {
            return true;
        }
        if (passwordInput.hasPendingBindings()) {
            return true;
        }
        if (confirmPasswordInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The id tested here is the same one setViewModel reports through
            // notifyPropertyChanged. Any other id leaves variableSet false, which tells the caller
            // that this binding has no such variable.
            if (74 == variableId) {
                setViewModel((com.briverex.ticker.ui.account.register.RegisterViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.briverex.ticker.ui.account.register.RegisterViewModel ViewModel) {
        // A null model is accepted. The next pass then registers null LiveData in every slot and
        // passes null to the includes.
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 is in all six LiveData masks, so on the next pass every LiveData block
            // reads again from the new model. The 0x800 setup block does not run again.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 4 and 6 hold the LiveData registered in executeBindings, and 5, 7, 8 and 9
        // receive the included bindings. Each handler sets one bit; a false return means no change
        // was recorded and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubmitEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCountdown((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelRegisterText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelAgreement((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeCodeInput((com.briverex.ticker.databinding.IncludeLayoutAccountInputCodeBinding) object, fieldId);
            case 6 :
                return onChangeViewModelAccount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangePasswordInput((com.briverex.ticker.databinding.IncludeLayoutAccountPasswordBinding) object, fieldId);
            case 8 :
                return onChangeViewPhoneInput((com.briverex.ticker.databinding.IncludeLayoutAccountInputBinding) object, fieldId);
            case 9 :
                return onChangeConfirmPassword((com.briverex.ticker.databinding.IncludeLayoutAccountPasswordBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Forwarded to every include so that their LiveData bindings follow the same owner; LiveData
     * bound here is observed only while a lifecycle owner is set.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        phoneInput.setLifecycleOwner(lifecycleOwner);
        codeInput.setLifecycleOwner(lifecycleOwner);
        passwordInput.setLifecycleOwner(lifecycleOwner);
        confirmPasswordInput.setLifecycleOwner(lifecycleOwner);
    }
    private boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        // Only fieldId 0 counts as a change. For example, the phone LiveData emits, bit 0x1 is
        // set, and the next pass re-runs only the two blocks masked with 0xc01.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubmitEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSubmitEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountdown(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCountdown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRegisterText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRegisterText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAgreement(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAgreement, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCodeInput(com.briverex.ticker.databinding.IncludeLayoutAccountInputCodeBinding CodeInput, int fieldId) {
        // Bits 0x20, 0x80, 0x100 and 0x200 appear in no mask inside executeBindings. They only
        // cause a pass, and the end of that pass executes the included bindings.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePasswordInput(com.briverex.ticker.databinding.IncludeLayoutAccountPasswordBinding PasswordInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewPhoneInput(com.briverex.ticker.databinding.IncludeLayoutAccountInputBinding ViewPhoneInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfirmPassword(com.briverex.ticker.databinding.IncludeLayoutAccountPasswordBinding ConfirmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets a fresh bit and causes another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSubmitEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCountdown = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRegisterText = null;
        java.lang.String viewModelAgreementGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAgreement = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccount = null;
        // Read once into a local so that every block below works with the same model.
        com.briverex.ticker.ui.account.register.RegisterViewModel viewModel = this.viewModel;
        java.lang.String viewModelPhoneGetValue = null;
        java.lang.String viewModelAccountGetValue = null;
        java.lang.Boolean viewModelSubmitEnabledGetValue = null;

        // 0xc01 is 0x800 | 0x400 | 0x1, so this block runs on a full invalidate, a new view model
        // or a phone change. With dirtyFlags 0x1, 0x1 & 0xc01 = 0x1 and the block runs; with 0x2
        // the result is 0 and the block is skipped.
        if ((dirtyFlags & 0xc01L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.getPhone();
                }
                // Called even when the model is null. Registering null for slot 0 stops observing
                // the LiveData held there before, so a replaced model no longer triggers updates.
                updateLiveDataRegistration(0, viewModelPhone);


                if (viewModelPhone != null) {
                    // read viewModel.phone.getValue()
                    viewModelPhoneGetValue = viewModelPhone.getValue();
                }
        }
        // Slot 1 tracks getEnable(); its LiveData is later passed to codeInput.setButtonEnabled.
        if ((dirtyFlags & 0xc02L) != 0) {

                if (viewModel != null) {
                    viewModelSubmitEnabled = viewModel.getEnable();
                }
                updateLiveDataRegistration(1, viewModelSubmitEnabled);


                if (viewModelSubmitEnabled != null) {
                    viewModelSubmitEnabledGetValue = viewModelSubmitEnabled.getValue();
                }
        }
        // Slot 2 tracks getPassword(), and passwordInput receives this LiveData.
        if ((dirtyFlags & 0xc04L) != 0) {

                if (viewModel != null) {
                    viewModelCountdown = viewModel.getPassword();
                }
                updateLiveDataRegistration(2, viewModelCountdown);


                if (viewModelCountdown != null) {
                    viewModelCountdown.getValue();
                }
        }
        // Slot 3 tracks getCode(), which feeds codeInput.setInputText.
        if ((dirtyFlags & 0xc08L) != 0) {

                if (viewModel != null) {
                    viewModelRegisterText = viewModel.getCode();
                }
                updateLiveDataRegistration(3, viewModelRegisterText);


                if (viewModelRegisterText != null) {
                    viewModelRegisterText.getValue();
                }
        }
        // Slot 4 tracks getPassword2(), which feeds confirmPasswordInput.
        if ((dirtyFlags & 0xc10L) != 0) {

                if (viewModel != null) {
                    viewModelAgreement = viewModel.getPassword2();
                }
                updateLiveDataRegistration(4, viewModelAgreement);


                if (viewModelAgreement != null) {
                    viewModelAgreementGetValue = viewModelAgreement.getValue();
                }
        }
        // Slot 6 tracks getBtnText(); slot 5 is skipped because it belongs to codeInput. The
        // LiveData becomes codeInput's button text.
        if ((dirtyFlags & 0xc40L) != 0) {

                if (viewModel != null) {
                    // read viewModel.account
                    viewModelAccount = viewModel.getBtnText();
                }
                updateLiveDataRegistration(6, viewModelAccount);


                if (viewModelAccount != null) {
                    // read viewModel.account.getValue()
                    viewModelAccountGetValue = viewModelAccount.getValue();
                }
        }
        // Only bit 0x800, which invalidateAll sets, reaches this block. So the listeners, the
        // insets call and the fixed labels and hints, read from the root view's resources, are
        // applied once per full invalidate and not on each LiveData change.
        if ((dirtyFlags & 0x800L) != 0) {

            com.briverex.ticker.util.ext.ViewExtensions.applySystemWindowInsets(this.formLayout, false, true, false, false);
            this.submitButton.setOnClickListener(submitClickListener);
            this.codeInput.setCaption(getRoot().getResources().getString(R.string.verify_code));
            this.codeInput.setHint(getRoot().getResources().getString(R.string.enter_verify_code));
            this.confirmPasswordInput.setLabel(getRoot().getResources().getString(R.string.confirm_password));
            this.confirmPasswordInput.setHint(getRoot().getResources().getString(R.string.hint_enter_password));
            this.passwordInput.setLabel(getRoot().getResources().getString(R.string.password));
            this.passwordInput.setHint(getRoot().getResources().getString(R.string.hint_enter_password));
            this.phoneInput.setLabel(getRoot().getResources().getString(R.string.phone));
            this.phoneInput.setHint(getRoot().getResources().getString(R.string.phone));
            this.backButton.setOnClickListener(backClickListener);
        }
        // These setters pass the LiveData objects themselves rather than their current values.
        // They run after all the reads above, so each one gets an object from the same model.
        if ((dirtyFlags & 0xc08L) != 0) {

            this.codeInput.setInputText(viewModelRegisterText);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            this.phoneInput.setInputText(viewModelPhone);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            this.codeInput.setButtonEnabled(viewModelSubmitEnabled);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            this.codeInput.setButtonText(viewModelAccount);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            this.passwordInput.setLiveData(viewModelCountdown);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            this.confirmPasswordInput.setLiveData(viewModelAgreement);
        }
        // The children are executed last so that, in this same pass, they apply the labels and
        // LiveData just handed to them.
        executeBindingsOn(phoneInput);
        executeBindingsOn(codeInput);
        executeBindingsOn(passwordInput);
        executeBindingsOn(confirmPasswordInput);
    }
    // callback impls
    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given to each ClickCallback in the constructor; any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                    // getTopActivity() is called again for the null check and for finish(); each call may
                    // return a different value.
                    com.blankj.utilcode.util.ActivityUtils.getTopActivity();
                    if(com.blankj.utilcode.util.ActivityUtils.getTopActivity() != null){
                        com.blankj.utilcode.util.ActivityUtils.getTopActivity().finish();
                    }
                break;
            }
            case 2: {
                // The model is copied to a local before the null check. A submit click before
                // setViewModel, or after it has been set to null, does nothing.
                com.briverex.ticker.ui.account.register.RegisterViewModel existingViewModel = this.viewModel;
                // viewModel != null
                if (existingViewModel != null) {
                    existingViewModel.submit();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getPhone()
        flag 1 (0x2L): viewModel.getEnable()
        flag 2 (0x4L): viewModel.getPassword()
        flag 3 (0x8L): viewModel.getCode()
        flag 4 (0x10L): viewModel.getPassword2()
        flag 5 (0x20L): codeInput
        flag 6 (0x40L): viewModel.getBtnText()
        flag 7 (0x80L): passwordInput
        flag 8 (0x100L): phoneInput
        flag 9 (0x200L): confirmPasswordInput
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
