/*
 * Binds the code-entry layout. caption goes to its TextView and hint to the code EditText's hint.
 * inputText is bound both ways with the EditText, buttonText both ways with the button's text, and
 * buttonEnabled sets whether the button is enabled. Setters store a value, OR a dirty bit under
 * the lock and request a rebind. The three LiveData setters also register their object in observed
 * slots 0 to 2, so value changes come back through onFieldChange. executeBindings clears the bits,
 * reads each LiveData only when its mask matches, then updates the matching views.
 */
package com.briverex.ticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IncludeLayoutAccountInputCodeBindingImpl extends IncludeLayoutAccountInputCodeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener buttonButtonTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of buttonText.getValue()
            //         is buttonText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(buttonView);
            boolean buttonTextJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<String> buttonText = IncludeLayoutAccountInputCodeBindingImpl.this.mButtonText;

            buttonTextJavaLangObjectNull = (buttonText) != (null);
            if (buttonTextJavaLangObjectNull) {
                buttonText.setValue(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Copies each edit of codeInput into inputText, read at call time, and is skipped while
     * inputText is null.
     */
    private androidx.databinding.InverseBindingListener inputInputTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of inputText.getValue()
            //         is inputText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeInput);
            boolean inputTextJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<String> inputText = IncludeLayoutAccountInputCodeBindingImpl.this.mInputText;

            inputTextJavaLangObjectNull = (inputText) != (null);
            if (inputTextJavaLangObjectNull) {
                inputText.setValue(((java.lang.String) callbackArg_0));
            }
        }
    };

    public IncludeLayoutAccountInputCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root ConstraintLayout, 1 the caption, 2 the code EditText and 3 the
        // button, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeLayoutAccountInputCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots: inputText uses 0, buttonEnabled 1 and buttonText 2. These indices
        // must agree with the setters and with the switch in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.buttonView.setTag(null);
        this.codeInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.captionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit (0x20), which every mask in executeBindings includes.
                mDirtyFlags = 0x20L;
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
        // Five ids are accepted, each routed to one setter. Unknown ids return false, and a value
        // of the wrong type fails its cast.
        if (73 == variableId) {
            setInputText((androidx.lifecycle.MutableLiveData<String>) variable);
        }
        else if (66 == variableId) {
            setCaption((java.lang.String) variable);
        }
        else if (23 == variableId) {
            setButtonEnabled((androidx.lifecycle.MutableLiveData<Boolean>) variable);
        }
        else if (10 == variableId) {
            setButtonText((androidx.lifecycle.MutableLiveData<String>) variable);
        }
        else if (29 == variableId) {
            setHint((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCaption(@Nullable java.lang.String Caption) {
        this.mCaption = Caption;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setInputText(@Nullable androidx.lifecycle.MutableLiveData<String> InputText) {
        updateLiveDataRegistration(0, InputText);
        this.mInputText = InputText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setButtonText(@Nullable androidx.lifecycle.MutableLiveData<String> ButtonText) {
        // Slot 2 with dirty bit 0x4, while buttonEnabled uses slot 1 with bit 0x2. Each slot's
        // handler in onFieldChange must set the same bit as its setter.
        updateLiveDataRegistration(2, ButtonText);
        this.mButtonText = ButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setButtonEnabled(@Nullable androidx.lifecycle.MutableLiveData<Boolean> ButtonEnabled) {
        updateLiveDataRegistration(1, ButtonEnabled);
        this.mButtonEnabled = ButtonEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable java.lang.String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change notification by slot index to its handler. Any index outside 0 to 2
        // returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeInputText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeButtonEnabled((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeButtonText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInputText(androidx.lifecycle.MutableLiveData<String> InputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonText(androidx.lifecycle.MutableLiveData<String> ButtonText, int fieldId) {
        // Only a value change, fieldId 0, marks buttonText dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonEnabled(androidx.lifecycle.MutableLiveData<Boolean> ButtonEnabled, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<String> inputText = mInputText;
        java.lang.String inputTextInputTextGetValue = null;
        java.lang.String caption = mCaption;
        androidx.lifecycle.MutableLiveData<Boolean> buttonEnabled = mButtonEnabled;
        androidx.lifecycle.MutableLiveData<String> buttonText = mButtonText;
        java.lang.String buttonTextButtonTextGetValue = null;
        java.lang.String hint = mHint;
        java.lang.Boolean buttonEnabledGetValue = null;

        // 0x21 is inputText (0x1) plus full rebind (0x20).
        if ((dirtyFlags & 0x21L) != 0) {
                if (inputText != null) {
                    // read inputText.getValue()
                    inputTextInputTextGetValue = inputText.getValue();
                }
        }
        // 0x22 is buttonEnabled (0x2) plus full rebind.
        if ((dirtyFlags & 0x22L) != 0) {
                if (buttonEnabled != null) {
                    // read buttonEnabled.getValue()
                    buttonEnabledGetValue = buttonEnabled.getValue();
                }
        }
        // 0x24 is buttonText (0x4) plus full rebind. A null LiveData or value leaves the text
        // null.
        if ((dirtyFlags & 0x24L) != 0) {
                if (buttonText != null) {
                    // read buttonText.getValue()
                    buttonTextButtonTextGetValue = buttonText.getValue();
                }
        }
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonView, buttonTextButtonTextGetValue);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // safeUnbox maps null to false, so the button stays disabled until buttonEnabled holds
            // true.
            this.buttonView.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(buttonEnabledGetValue));
        }
        // Both watchers are attached only on a full rebind, normally once after construction.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.buttonView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, buttonButtonTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputInputTextAttrChanged);
        }
        // 0x30 is hint (0x10) plus full rebind.
        if ((dirtyFlags & 0x30L) != 0) {
            this.codeInput.setHint(hint);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput, inputTextInputTextGetValue);
        }
        // 0x28 is caption (0x8) plus full rebind. After only setCaption, dirtyFlags is 0x8, so
        // this block alone runs and only captionView changes.
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionView, caption);
        }
    }
    // dirty flags: 0x1 inputText, 0x2 buttonEnabled, 0x4 buttonText, 0x8 caption, 0x10 hint, 0x20 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
