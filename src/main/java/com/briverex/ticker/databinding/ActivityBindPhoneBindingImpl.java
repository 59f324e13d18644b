/*
 * Connects a BindPhoneViewModel to the phone-binding screen and its four included input layouts.
 * setViewModel and the change callbacks from the model's LiveData only set bits in mDirtyFlags and
 * request a rebind. executeBindings then reads those bits, re-registers and reads the affected
 * LiveData, and passes them to the included bindings, whose own bindings run at the end of the
 * same pass. A full invalidation also sets fixed labels, hints and window insets and attaches the
 * back click listener, which finishes the top activity.
 */
package com.briverex.ticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;

import com.blankj.utilcode.util.ActivityUtils;
import com.briverex.ticker.R;
import com.briverex.ticker.ui.account.bind.BindPhoneViewModel;

/**
 * Also serves as the click listener behind backClickListener and receives its clicks through
 * onViewClicked.
 */
public class ActivityBindPhoneBindingImpl extends ActivityBindPhoneBinding implements com.briverex.ticker.generated.callback.ClickCallback.ClickCallbackListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The include table has one entry per binding slot, 10 in all, matching the count passed
        // to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The four includes sit inside the view in slot 3, the input container, and fill slots 4
        // to 7 in order: phone input, code input, password, then password confirmation.
        sIncludes.setIncludes(3,
                new String[]{"include_layout_account_input", "include_layout_account_input_code",
                        "include_layout_account_password", "include_layout_account_password"},
                new int[]{4, 5, 6, 7},
                new int[]{R.layout.include_layout_account_input, R.layout.include_layout_account_input_code,
                        R.layout.include_layout_account_password, R.layout.include_layout_account_password});
    }

    static {
        // Slots 8 and 9 are views with ids but no bound values; slots 0 to 3 are the outer root,
        // the inner root layout, the back button and the input container.
        sViewsWithIds.put(com.briverex.ticker.R.id.tv_title, 8);
        sViewsWithIds.put(com.briverex.ticker.R.id.btn_submit, 9);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout2;
    @NonNull
    private final android.widget.LinearLayout inputContainer;
    /**
     * Created in the constructor with this binding as its listener and index 1; the
     * full-invalidation block of executeBindings attaches it to the back button.
     */
    @Nullable
    private final android.view.View.OnClickListener backClickListener;
    /**
     * Bits 0x1 to 0x400 follow onFieldChange ids 0 to 10 in order, 0x800 marks a new view model
     * and 0x1000 marks a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ActivityBindPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityBindPhoneBindingImpl(DataBindingComponent bindingComponent,
                                         View root,
                                         Object[] bindings) {
        // Eleven observed local fields, ids 0 to 10, matching the cases in onFieldChange.
        super(bindingComponent, root, 11
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[9]
                , (com.briverex.ticker.databinding.IncludeLayoutAccountInputCodeBinding) bindings[5]
                , (com.briverex.ticker.databinding.IncludeLayoutAccountPasswordBinding) bindings[7]
                , (com.briverex.ticker.databinding.IncludeLayoutAccountPasswordBinding) bindings[6]
                , (com.briverex.ticker.databinding.IncludeLayoutAccountInputBinding) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[8]
        );
        // mapBindings has already located these views, so their tags are cleared.
        this.rootLayout.setTag(null);
        // Marks each included binding as contained by this one, so their rebind requests go
        // through this binding.
        setContainedBinding(this.codeInput);
        setContainedBinding(this.confirmPasswordInput);
        setContainedBinding(this.passwordInput);
        setContainedBinding(this.phoneInput);
        this.backButton.setTag(null);
        this.rootLayout2 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.inputContainer = (android.widget.LinearLayout) bindings[3];
        this.inputContainer.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new com.briverex.ticker.generated.callback.ClickCallback(this, 1);
        // The listener has to exist before this first invalidation, because the full pass attaches
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the full-invalidation bit, which every mask in
            // executeBindings includes; the included bindings are invalidated too, so they redraw
            // in the same pass.
            mDirtyFlags = 0x1000L;
        }
        phoneInput.invalidateAll();
        codeInput.invalidateAll();
        passwordInput.invalidateAll();
        confirmPasswordInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work counts if it is in this binding's flags or in any included binding; the
        // checks stop at the first one that has work.
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 74 is the view model's variable id; any other id changes nothing and returns false.
        if (74 == variableId) {
            setViewModel((BindPhoneViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BindPhoneViewModel ViewModel) {
        // The model itself is not observed, only its LiveData; executeBindings registers them when
        // it sees the 0x800 bit.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler below accepts only field id 0, a whole-value change, and sets its own bit;
        // any other id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0:
                return onTitleTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onSubmitEnabledChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onCodeTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onSubmitTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4:
                return onPhoneTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5:
                return onCodeInputChanged((com.briverex.ticker.databinding.IncludeLayoutAccountInputCodeBinding) object, fieldId);
            case 6:
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7:
                return onPasswordHintChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8:
                return onPasswordInputChanged((com.briverex.ticker.databinding.IncludeLayoutAccountPasswordBinding) object, fieldId);
            case 9:
                return onPhoneInputChanged((com.briverex.ticker.databinding.IncludeLayoutAccountInputBinding) object, fieldId);
            case 10:
                return onConfirmPasswordInputChanged((com.briverex.ticker.databinding.IncludeLayoutAccountPasswordBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTitleTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitleText, int fieldId) {
        // Example: a new value on the getBtnText LiveData arrives as field id 0 and sets 0x1, so
        // the next pass runs only the blocks masked with 0x1801.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSubmitEnabledChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSubmitEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onCodeTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCodeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onSubmitTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubmitText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onPhoneTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onCodeInputChanged(com.briverex.ticker.databinding.IncludeLayoutAccountInputCodeBinding codeInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onPasswordHintChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPasswordHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onPasswordInputChanged(com.briverex.ticker.databinding.IncludeLayoutAccountPasswordBinding passwordInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onPhoneInputChanged(com.briverex.ticker.databinding.IncludeLayoutAccountInputBinding phoneInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onConfirmPasswordInputChanged(com.briverex.ticker.databinding.IncludeLayoutAccountPasswordBinding confirmPasswordInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, then works outside it; changes that
            // land during the pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitleText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSubmitEnabled = null;
        java.lang.String viewModelTitleTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCodeText = null;
        java.lang.Boolean viewModelSubmitEnabledGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSubmitText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneText = null;
        boolean viewModelLoadingGetValueBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordHint = null;
        java.lang.String viewModelCodeTextGetValue = null;
        java.lang.String viewModelPasswordHintGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        com.briverex.ticker.ui.account.bind.BindPhoneViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelLoadingGetValue = null;
        java.lang.String viewModelSubmitTextGetValue = null;
        java.lang.String viewModelPhoneTextGetValue = null;

        // 0x18df is the full and view-model bits plus the seven LiveData bits. Each inner block
        // adds one LiveData bit to 0x1800, so a model swap or full invalidation refreshes all
        // seven, while a single LiveData change refreshes only its own.
        if ((dirtyFlags & 0x18dfL) != 0) {


            // The LiveData from getBtnText becomes codeInput's button text.
            if ((dirtyFlags & 0x1801L) != 0) {

                // read viewModel.TitleText
                viewModelTitleText = viewModel != null ? viewModel.getBtnText() : null;
                // Registering under slot 0 again replaces whatever LiveData that slot observed
                // before, so a replaced view model stops feeding this binding; a null model
                // unregisters the slot.
                updateLiveDataRegistration(0, viewModelTitleText);


                if (viewModelTitleText != null) {
                    // read viewModel.TitleText.getValue()
                    viewModelTitleTextGetValue = viewModelTitleText.getValue();
                }
            }
            // The LiveData from getEnable drives whether codeInput's button is enabled.
            if ((dirtyFlags & 0x1802L) != 0) {

                // read viewModel.SubmitEnabled
                viewModelSubmitEnabled = viewModel != null ? viewModel.getEnable() : null;
                updateLiveDataRegistration(1, viewModelSubmitEnabled);


                if (viewModelSubmitEnabled != null) {
                    // read viewModel.SubmitEnabled.getValue()
                    viewModelSubmitEnabledGetValue = viewModelSubmitEnabled.getValue();
                }
            }
            // The LiveData from getPassword goes to passwordInput, not to the code input.
            if ((dirtyFlags & 0x1804L) != 0) {

                // read viewModel.CodeText
                viewModelCodeText = viewModel != null ? viewModel.getPassword() : null;
                updateLiveDataRegistration(2, viewModelCodeText);


                if (viewModelCodeText != null) {
                    // read viewModel.CodeText.getValue()
                    viewModelCodeTextGetValue = viewModelCodeText.getValue();
                }
            }
            // The LiveData from getCode becomes codeInput's input text.
            if ((dirtyFlags & 0x1808L) != 0) {

                // read viewModel.SubmitText
                viewModelSubmitText = viewModel != null ? viewModel.getCode() : null;
                updateLiveDataRegistration(3, viewModelSubmitText);


                if (viewModelSubmitText != null) {
                    // read viewModel.SubmitText.getValue()
                    viewModelSubmitTextGetValue = viewModelSubmitText.getValue();
                }
            }
            // Example: the phone LiveData emits, onPhoneTextChanged sets 0x10, and 0x10 & 0x1810
            // is nonzero while every other block's mask misses it, so only phoneInput.setInputText
            // runs again.
            if ((dirtyFlags & 0x1810L) != 0) {

                // read viewModel.PhoneText
                viewModelPhoneText = viewModel != null ? viewModel.getPhone() : null;
                updateLiveDataRegistration(4, viewModelPhoneText);


                if (viewModelPhoneText != null) {
                    // read viewModel.PhoneText.getValue()
                    viewModelPhoneTextGetValue = viewModelPhoneText.getValue();
                }
            }
            // The LiveData from getNeedPassword decides whether both password inputs are visible.
            if ((dirtyFlags & 0x1840L) != 0) {

                // read viewModel.Loading
                viewModelLoading = viewModel != null ? viewModel.getNeedPassword() : null;
                updateLiveDataRegistration(6, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.Loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }


                // read safeUnbox(viewModel.Loading.getValue())
                viewModelLoadingGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            }
            // The LiveData from getPassword2 goes to confirmPasswordInput.
            if ((dirtyFlags & 0x1880L) != 0) {

                // read viewModel.PasswordHint
                viewModelPasswordHint = viewModel != null ? viewModel.getPassword2() : null;
                updateLiveDataRegistration(7, viewModelPasswordHint);


                if (viewModelPasswordHint != null) {
                    // read viewModel.PasswordHint.getValue()
                    viewModelPasswordHintGetValue = viewModelPasswordHint.getValue();
                }
            }
        }
        // Runs only on a full invalidation: the fixed captions, labels and hints are read from
        // string resources here, and the window insets and the back click listener are applied.
        if ((dirtyFlags & 0x1000L) != 0) {

            com.briverex.ticker.util.ext.ViewExtensions.applySystemWindowInsets(this.rootLayout, false, true, false, false);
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
        if ((dirtyFlags & 0x1808L) != 0) {

            // The LiveData objects themselves are handed to the included bindings, not their
            // current values.
            this.codeInput.setInputText(viewModelSubmitText);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            this.codeInput.setButtonText(viewModelTitleText);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            this.codeInput.setButtonEnabled(viewModelSubmitEnabled);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            this.confirmPasswordInput.setLiveData(viewModelPasswordHint);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            // safeUnbox turns a null value, or a missing model, into false, so both password
            // inputs receive false until the LiveData holds true.
            BindingAdapters.setVisible(this.confirmPasswordInput.getRoot(), viewModelLoadingGetValueBoolean);
            BindingAdapters.setVisible(this.passwordInput.getRoot(), viewModelLoadingGetValueBoolean);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            this.passwordInput.setLiveData(viewModelCodeText);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            this.phoneInput.setInputText(viewModelPhoneText);
        }
        // Runs the included bindings now that their inputs have been set above, so their views
        // update in this same pass.
        executeBindingsOn(phoneInput);
        executeBindingsOn(codeInput);
        executeBindingsOn(passwordInput);
        executeBindingsOn(confirmPasswordInput);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData is observed only while a lifecycle owner is set, so the owner is passed on to
        // all four included bindings as well.
        super.setLifecycleOwner(lifecycleOwner);
        this.phoneInput.setLifecycleOwner(lifecycleOwner);
        this.codeInput.setLifecycleOwner(lifecycleOwner);
        this.passwordInput.setLifecycleOwner(lifecycleOwner);
        this.confirmPasswordInput.setLifecycleOwner(lifecycleOwner);
    }

    // closes the top activity when the back button is clicked
    @Override
    public final void onViewClicked(int index, android.view.View retView) {
        // The index is not checked, so any click delivered here finishes the top activity
        // whichever view sent it; when no activity is on top, nothing happens.
        ActivityUtils.getTopActivity();
        if (ActivityUtils.getTopActivity() != null)
            ActivityUtils.getTopActivity().finish();
    }
}
