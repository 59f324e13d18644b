/*
 * Drives the code-login screen by pushing LiveData from a CodeLoginViewModel into two included
 * input layouts and routing the back and next clicks. Setting the model, or a change in any of
 * four observed LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * snapshots and clears the bits and re-reads only the affected LiveData. It re-registers observers
 * for them and forwards each LiveData object to a setter on an included binding. One-time work
 * such as insets, click listeners and resource strings runs when the 0x80 bit is set; every method
 * that reads or writes the flag word holds synchronized(this).
 */
package com.briverex.ticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.briverex.ticker.R;

public class ActivityCodeLoginBindingImpl extends ActivityCodeLoginBinding implements com.briverex.ticker.generated.callback.ClickCallback.ClickCallbackListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 3, the footer LinearLayout, hosts both included layouts, which land at slots 5 and
        // 6; the IncludedLayouts size of 8 matches the bindings array length.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(3, 
            new String[] {"include_layout_account_input", "include_layout_account_input_code"},
            new int[] {5, 6},
            new int[] { com.briverex.ticker.R.layout.include_layout_account_input,
                            com.briverex.ticker.R.layout.include_layout_account_input_code});
        sViewsWithIds = new android.util.SparseIntArray();
        // The title has no binding expression, so it is found by id and stored at slot 7.
        sViewsWithIds.put(com.briverex.ticker.R.id.tv_title, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout footerLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityCodeLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: root 0, content 1, back button 2, footer 3, next button 4, phone input 5, code
        // input 6, title 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCodeLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 observable slots: four view-model LiveData at 0 to 3 and the two included bindings at
        // 4 and 5, matching the cases in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.briverex.ticker.databinding.IncludeLayoutAccountInputCodeBinding) bindings[6]
            , (com.briverex.ticker.databinding.IncludeLayoutAccountInputBinding) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.contentLayout.setTag(null);
        this.btnNext.setTag(null);
        // Marks each included binding as contained by this one, so its rebinds are coordinated
        // through this binding rather than scheduled on their own.
        setContainedBinding(this.includeCodeInput);
        setContainedBinding(this.includePhoneInput);
        this.btnBack.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[3];
        this.footerLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.briverex.ticker.generated.callback.ClickCallback(this, 2);
        // The source ids tie each listener to a case in onViewClicked: 2 (mCallback4, next button)
        // calls submit, and 1 (mCallback3, back button) finishes the top activity.
        mCallback3 = new com.briverex.ticker.generated.callback.ClickCallback(this, 1);
        // This must come after the listeners are created, because the first bind it schedules
        // attaches mCallback3 and mCallback4 to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x80 is enough for a full bind, because every mask tested in
                // executeBindings (0xc1, 0xc2, 0xc4 and 0xc8) includes 0x80.
                mDirtyFlags = 0x80L;
        }
        // The included bindings are invalidated too, so their views refresh in the same pass.
        includePhoneInput.invalidateAll();
        includeCodeInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (includePhoneInput.hasPendingBindings()) {
            return true;
        }
        if (includeCodeInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 74 is the same property id that setViewModel notifies; any other id leaves the model
        // alone and returns false.
        if (74 == variableId) {
            setViewModel((com.briverex.ticker.ui.account.login.CodeLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.briverex.ticker.ui.account.login.CodeLoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 marks the model itself, and because every LiveData mask includes 0x40, the next
            // bind re-reads and re-registers all four LiveData from the new model.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to both included bindings, so they observe with the same lifecycle as
        // this one.
        includePhoneInput.setLifecycleOwner(lifecycleOwner);
        includeCodeInput.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration (0 to 3) or held by an
        // included binding (4 and 5), and each helper sets the matching dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhoneLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEnabledLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCodeLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelErrorLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeIncludeCodeInput((com.briverex.ticker.databinding.IncludeLayoutAccountInputCodeBinding) object, fieldId);
            case 5 :
                return onChangeIncludePhoneInput((com.briverex.ticker.databinding.IncludeLayoutAccountInputBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhoneLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneLiveData, int fieldId) {
        // fieldId 0 means the observed value itself changed; any other id returns false, which
        // leads to no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabledLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnabledLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCodeLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCodeLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeCodeInput(com.briverex.ticker.databinding.IncludeLayoutAccountInputCodeBinding IncludeCodeInput, int fieldId) {
        // 0x10 here and 0x20 below fall outside every mask tested in executeBindings, so such a
        // change only reaches the trailing executeBindingsOn calls.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludePhoneInput(com.briverex.ticker.databinding.IncludeLayoutAccountInputBinding IncludePhoneInput, int fieldId) {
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
        // Copying and clearing under the lock means a change that arrives during the bind sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelErrorLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnabledLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCodeLiveData = null;
        com.briverex.ticker.ui.account.login.CodeLoginViewModel viewModel = this.viewModel;
        java.lang.String viewModelPhoneLiveDataGetValue = null;
        java.lang.Boolean viewModelEnabledLiveDataGetValue = null;
        java.lang.String viewModelCodeLiveDataGetValue = null;
        java.lang.String viewModelErrorLiveDataGetValue = null;

        // 0xcf covers the four LiveData bits, the model bit and the one-time bit, and leaves out
        // the included-binding bits 0x10 and 0x20.
        if ((dirtyFlags & 0xcfL) != 0) {


            // Example: when slot 0's LiveData fires, only 0x1 is set, so only this block and the
            // button-text update below run; a new model (0x40) or a full bind (0x80) runs all four
            // blocks.
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel
                    com.briverex.ticker.ui.account.login.CodeLoginViewModel viewModel_1 = viewModel;

                    // With a null model the LiveData stays null, and registering null in the next
                    // step drops any observer left over from an earlier model.
                    viewModelJavaLangObjectNull = (viewModel_1) != (null);
                    if (viewModelJavaLangObjectNull) {
                        {
                            // read viewModel.phoneLiveData
                            viewModelPhoneLiveData = viewModel_1.getBtnTextLiveData();
                        }
                    }
                    // Slot 0 observes whatever getBtnTextLiveData returns; that LiveData object,
                    // not its current value, is what the code input's button text receives below.
                    updateLiveDataRegistration(0, viewModelPhoneLiveData);


                    if((dirtyFlags & 0xc1L) != 0) {
                        if(viewModelPhoneLiveData != null) {
                            // read viewModel.phoneLiveData.getValue()
                            viewModelPhoneLiveDataGetValue = viewModelPhoneLiveData.getValue();
                        }
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel
                    com.briverex.ticker.ui.account.login.CodeLoginViewModel viewModel_3 = viewModel;

                    viewModelJavaLangObjectNull = (viewModel_3) != (null);
                    if (viewModelJavaLangObjectNull) {
                        {
                            // read viewModel.enabledLiveData
                            viewModelEnabledLiveData = viewModel_3.getEnabledLiveData();
                        }
                    }
                    // Slot 1 observes getEnabledLiveData, which is later handed to the code
                    // input's button-enabled setter.
                    updateLiveDataRegistration(1, viewModelEnabledLiveData);


                    if((dirtyFlags & 0xc2L) != 0) {
                        if(viewModelEnabledLiveData != null) {
                            // read viewModel.enabledLiveData.getValue()
                            viewModelEnabledLiveDataGetValue = viewModelEnabledLiveData.getValue();
                        }
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel
                    com.briverex.ticker.ui.account.login.CodeLoginViewModel viewModel_4 = viewModel;

                    viewModelJavaLangObjectNull = (viewModel_4) != (null);
                    if (viewModelJavaLangObjectNull) {
                        {
                            // read viewModel.codeLiveData
                            viewModelCodeLiveData = viewModel_4.getCodeLiveData();
                        }
                    }
                    // Slot 2 observes getCodeLiveData, which becomes the code input's text.
                    updateLiveDataRegistration(2, viewModelCodeLiveData);


                    if((dirtyFlags & 0xc4L) != 0) {
                        if(viewModelCodeLiveData != null) {
                            // read viewModel.codeLiveData.getValue()
                            viewModelCodeLiveDataGetValue = viewModelCodeLiveData.getValue();
                        }
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel
                    com.briverex.ticker.ui.account.login.CodeLoginViewModel viewModel_2 = viewModel;

                    viewModelJavaLangObjectNull = (viewModel_2) != (null);
                    if (viewModelJavaLangObjectNull) {
                        {
                            // read viewModel.errorLiveData
                            viewModelErrorLiveData = viewModel_2.getPhoneLiveData();
                        }
                    }
                    // Slot 3 observes what getPhoneLiveData returns, and that LiveData becomes the
                    // phone input's text.
                    updateLiveDataRegistration(3, viewModelErrorLiveData);


                    if((dirtyFlags & 0xc8L) != 0) {
                        if(viewModelErrorLiveData != null) {
                            // read viewModel.errorLiveData.getValue()
                            viewModelErrorLiveDataGetValue = viewModelErrorLiveData.getValue();
                        }
                    }
            }
        }
        // Runs when 0x80 is set, as invalidateAll does: applies window insets to the content
        // layout, wires both buttons and loads the fixed caption, label and hint strings.
        if ((dirtyFlags & 0x80L) != 0) {
            com.briverex.ticker.util.ext.ViewExtensions.applySystemWindowInsets(this.contentLayout, false, true, false, false);
            this.btnNext.setOnClickListener(mCallback4);
            this.includeCodeInput.setCaption(getRoot().getResources().getString(R.string.verify_code));
            this.includeCodeInput.setHint(getRoot().getResources().getString(R.string.enter_verify_code));
            this.includePhoneInput.setLabel(getRoot().getResources().getString(R.string.phone));
            this.includePhoneInput.setHint(getRoot().getResources().getString(R.string.enter_phone));
            this.btnBack.setOnClickListener(mCallback3);
        }
        // Each setter gets the LiveData, which is null when no model is set, and runs only when
        // its own bit, the model bit or the one-time bit is set.
        if ((dirtyFlags & 0xc4L) != 0) {
            this.includeCodeInput.setInputText(viewModelCodeLiveData);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.includeCodeInput.setButtonText(viewModelPhoneLiveData);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.includeCodeInput.setButtonEnabled(viewModelEnabledLiveData);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.includePhoneInput.setInputText(viewModelErrorLiveData);
        }
        // The included bindings run last, so they see the values set on them earlier in the same
        // pass.
        executeBindingsOn(includePhoneInput);
        executeBindingsOn(includeCodeInput);
    }
    // callback impls
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the ClickCallback built in the constructor: 1 for back and 2 for
        // next.
        switch(sourceId) {
            case 1: {
                com.blankj.utilcode.util.ActivityUtils.getTopActivity();
                // getTopActivity() is called again rather than cached, so the null check and finish() may see
                // different results from the first call.
                if (com.blankj.utilcode.util.ActivityUtils.getTopActivity() != null) {
                    com.blankj.utilcode.util.ActivityUtils.getTopActivity().finish();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.briverex.ticker.ui.account.login.CodeLoginViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click on next with no model set does nothing.
                if (viewModelJavaLangObjectNull) {



                    viewModel.submit();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phoneLiveData
        flag 1 (0x2L): viewModel.enabledLiveData
        flag 2 (0x4L): viewModel.codeLiveData
        flag 3 (0x8L): viewModel.errorLiveData
        flag 4 (0x10L): includeCodeInput
        flag 5 (0x20L): includePhoneInput
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
