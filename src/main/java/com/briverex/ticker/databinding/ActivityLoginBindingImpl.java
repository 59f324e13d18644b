/*
 * Concrete login binding that connects a LoginViewModel's LiveData to the layout. The phone and
 * password LiveData are handed to the two included input bindings. The login TextView is enabled
 * only when phoneValid and canLogin are both true. onFieldChange maps each observed source (local
 * ids 0 to 5) to one dirty bit; setViewModel sets 0x40 and invalidateAll sets 0x80.
 * executeBindings takes and clears the bits, re-reads and re-registers only the LiveData whose
 * masks match, and applies the static labels, hints, click listener and insets on a full
 * invalidation. It then runs both included bindings.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.briverex.ticker.R;
import com.briverex.ticker.util.ext.ViewExtensions;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.briverex.ticker.generated.callback.ClickCallback.ClickCallbackListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: the root at 0, rootLayout at 1, ivClose at 2, an inner LinearLayout at 3,
        // btnLogin at 4, the two includes at 5 and 6, and the id-only views at 7 to 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The LinearLayout in slot 3 holds both includes: account input goes to slot 5 and
        // password to slot 6.
        sIncludes.setIncludes(3, 
            new String[] {"include_layout_account_input", "include_layout_account_login_password"},
            new int[] {5, 6},
            new int[] {com.briverex.ticker.R.layout.include_layout_account_input,
                com.briverex.ticker.R.layout.include_layout_account_login_password});
        // Views that have an id but no expression are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.btn_register, 8);
        sViewsWithIds.put(R.id.iv_wechat, 9);
        sViewsWithIds.put(R.id.iv_sms, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * -1 sets every bit; the constructor's invalidateAll then replaces the value with 0x80.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields: the canLogin, password, phone and phoneValid LiveData at 0 to 3, and
        // the two included bindings at 4 and 5, matching onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (com.briverex.ticker.databinding.IncludeLayoutAccountLoginPasswordBinding) bindings[6]
            , (com.briverex.ticker.databinding.IncludeLayoutAccountInputBinding) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout.setTag(null);
        this.btnLogin.setTag(null);
        // Registering the includes as contained routes their rebind requests through this binding.
        setContainedBinding(this.includeLoginPassword);
        setContainedBinding(this.includeAccountInput);
        this.ivClose.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[3];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll, so the first pass attaches a non-null listener to
        // ivClose.
        mCallback1 = new com.briverex.ticker.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 appears in every read mask (0xcf, 0xc2, 0xc9, 0xc4), so a full invalidation
                // re-reads every value and also applies the static setup.
                mDirtyFlags = 0x80L;
        }
        includeAccountInput.invalidateAll();
        includeLoginPassword.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes' pending work counts as pending here, because executeBindings runs it.
        if (includeAccountInput.hasPendingBindings()) {
            return true;
        }
        if (includeLoginPassword.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 74 is the one routed to setViewModel and notified there; any other id returns false,
        // so the caller knows the variable was not consumed.
        if (74 == variableId) {
            setViewModel((com.briverex.ticker.ui.account.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.briverex.ticker.ui.account.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every read mask, so a new model causes all four LiveData to be fetched
            // from it and re-registered, which replaces the observers held on the previous model's
            // LiveData.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes receive the same owner, so the LiveData handed to them is observed under
        // the same lifecycle.
        includeAccountInput.setLifecycleOwner(lifecycleOwner);
        includeLoginPassword.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the slots passed to updateLiveDataRegistration in executeBindings: 0
        // canLogin, 1 password, 2 phone, 3 phoneValid.
        switch (localFieldId) {
            case 0 :
                return onCanLoginChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onPasswordChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onPhoneChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onPhoneValidChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onLoginPasswordChanged((com.briverex.ticker.databinding.IncludeLayoutAccountLoginPasswordBinding) object, fieldId);
            case 5 :
                return onAccountInputChanged((com.briverex.ticker.databinding.IncludeLayoutAccountInputBinding) object, fieldId);
        }
        return false;
    }
    private boolean onCanLoginChanged(LiveData<Boolean> CanLogin, int fieldId) {
        // Only fieldId 0, a whole-value change, marks a bit; any other field id returns false and
        // requests no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPasswordChanged(MutableLiveData<String> Password, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPhoneChanged(MutableLiveData<String> Phone, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPhoneValidChanged(LiveData<Boolean> PhoneValid, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLoginPasswordChanged(IncludeLayoutAccountLoginPasswordBinding LoginPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x10 and 0x20 are outside every read mask, so the pass they cause only
                        // reaches executeBindingsOn for the includes.
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onAccountInputChanged(IncludeLayoutAccountInputBinding AccountInput, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean canLoginGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPhoneValid = null;
        java.lang.String viewModelPasswordGetValue = null;
        com.briverex.ticker.ui.account.login.LoginViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPhoneGetValue = null;
        java.lang.Boolean viewModelPhoneValidGetValue = null;
        java.lang.Boolean viewModelCanLoginGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanLogin = null;
        boolean viewModelPhoneValidGetBooleanValue = false;

        // 0xcf is 0x80|0x40|0x8|0x4|0x2|0x1, the union of every bit that feeds a read below.
        if ((dirtyFlags & 0xcfL) != 0) {


            // 0xc2: password changed, new model, or full invalidation.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    // Registration replaces whatever slot 1 observed before; a null LiveData
                    // leaves slot 1 observing nothing.
                    updateLiveDataRegistration(1, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.getValue()
                        viewModelPasswordGetValue = viewModelPassword.getValue();
                    }
            }
            // 0xc9 includes canLogin's bit 0x1, because the enabled state depends on both values,
            // so a canLogin change also re-reads phoneValid.
            if ((dirtyFlags & 0xc9L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneValid
                        viewModelPhoneValid = viewModel.getPhoneValid();
                    }
                    updateLiveDataRegistration(3, viewModelPhoneValid);


                    // safeUnbox below maps a null value to false, so an unset phoneValid counts as
                    // invalid.
                    if (viewModelPhoneValid != null) {
                        // read viewModel.phoneValid.getValue()
                        viewModelPhoneValidGetValue = viewModelPhoneValid.getValue();
                    }


                    // read safeUnbox(viewModel.phoneValid.getValue())
                    viewModelPhoneValidGetBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPhoneValidGetValue);
                // The branch is recorded only in the local copy: 0x200 when the phone is valid, so
                // canLogin gets read, and 0x100 otherwise. These bits never reach mDirtyFlags.
                if((dirtyFlags & 0xc9L) != 0) {
                    if(viewModelPhoneValidGetBooleanValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // 0xc4: phone changed, new model, or full invalidation.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                    updateLiveDataRegistration(2, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.getValue()
                        viewModelPhoneGetValue = viewModelPhone.getValue();
                    }
            }
        }
        // canLogin is only read while the phone is valid (flag 0x200)
        if ((dirtyFlags & 0x200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.canLogin
                    viewModelCanLogin = viewModel.getCanLogin();
                }
                updateLiveDataRegistration(0, viewModelCanLogin);


                // A null canLogin value also unboxes to false, which keeps the button disabled.
                if (viewModelCanLogin != null) {
                    // read viewModel.canLogin.getValue()
                    viewModelCanLoginGetValue = viewModelCanLogin.getValue();
                }


                // read safeUnbox(viewModel.canLogin.getValue())
                canLoginGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanLoginGetValue);
        }

        // Example: phoneValid true and canLogin true give 0x200, canLogin is read as true, and the
        // button is enabled. With phoneValid false, canLogin is never read and this line forces
        // false.
        if ((dirtyFlags & 0xc9L) == 0 || !viewModelPhoneValidGetBooleanValue) {
            canLoginGet = false;
        }
        if ((dirtyFlags & 0xc9L) != 0) {
            // The enabled state is written only when phoneValid, canLogin, the model or a full
            // invalidation changed it, so phone or password changes alone leave the button as it
            // is.
            this.btnLogin.setEnabled(canLoginGet);
        }
        // Resource strings, the close listener and the insets are applied only on a full
        // invalidation, not on each LiveData change.
        if ((dirtyFlags & 0x80L) != 0) {
            java.lang.String passwordLabel = getRoot().getResources().getString(R.string.password);
            java.lang.String passwordHint = getRoot().getResources().getString(R.string.hint_enter_password);

            this.includeLoginPassword.setLabel(passwordLabel);
            this.includeLoginPassword.setHint(passwordHint);
            java.lang.String phoneLabel = getRoot().getResources().getString(R.string.phone);
            java.lang.String phoneHint = getRoot().getResources().getString(R.string.enter_phone);

            this.includeAccountInput.setLabel(phoneLabel);
            this.includeAccountInput.setHint(phoneHint);
            this.ivClose.setOnClickListener(mCallback1);
            ViewExtensions.applySystemWindowInsets(this.rootLayout, false, true, false, false);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
                // Passes the LiveData object itself rather than its current value, so the include
                // receives the same phone source that the model holds.
                includeAccountInput.setInputText(viewModelPhone);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
                includeLoginPassword.setInputText(viewModelPassword);
        }
        // The includes run after their labels, hints and input LiveData were set, so those values
        // reach their views in this same pass.
        executeBindingsOn(includeAccountInput);
        executeBindingsOn(includeLoginPassword);
    }

    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        // sourceId is not checked, because mCallback1 is the only listener routed here; if no top
        // activity is returned, the click does nothing.
        if (com.blankj.utilcode.util.ActivityUtils.getTopActivity() != null) {
            com.blankj.utilcode.util.ActivityUtils.getTopActivity().finish();
        }
    }
}
