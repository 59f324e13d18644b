/*
 * Two-way binding for the account input layout. label fills a TextView, hint sets the EditText's
 * hint, and the inputText LiveData fills the EditText while edits flow back into it. Each setter
 * stores its value, ORs a dirty bit under the lock and requests a rebind. setInputText also
 * registers the LiveData in observed slot 0, so later value changes reach onFieldChange and set
 * the same bit. executeBindings clears the bits atomically and updates only the views whose mask
 * matches.
 */
package com.briverex.ticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IncludeLayoutAccountInputBindingImpl extends IncludeLayoutAccountInputBinding  {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputInputTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of inputText.getValue()
            //         is inputText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            boolean inputTextJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<String> inputText = IncludeLayoutAccountInputBindingImpl.this.mInputText;

            inputTextJavaLangObjectNull = (inputText) != (null);
            if (inputTextJavaLangObjectNull) {
                // MutableLiveData.setValue must run on the main thread, and the text-change
                // callback from the view provides that.
                inputText.setValue(((java.lang.String) callbackArg_0));
            }
        }
    };

    public IncludeLayoutAccountInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the label TextView and 2 the EditText, matching the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeLayoutAccountInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, index 0, which setInputText and onFieldChange both use.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit, which every mask in executeBindings includes, so the
                // next pass writes all views and attaches the watcher.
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
        // Each accepted id is the one its setter reports through notifyPropertyChanged. Unknown
        // ids return false, and a value of the wrong type fails its cast.
        if (66 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (73 == variableId) {
            setInputText((androidx.lifecycle.MutableLiveData<String>) variable);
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
    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setInputText(@Nullable androidx.lifecycle.MutableLiveData<String> InputText) {
        // Registering first moves observation to the new LiveData before the field points at it.
        updateLiveDataRegistration(0, InputText);
        this.mInputText = InputText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInputText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInputText(androidx.lifecycle.MutableLiveData<String> InputText, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, sets the inputText bit and returns
        // true, which makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        java.lang.String label = mLabel;
        java.lang.String inputTextInputTextGetValue = null;
        androidx.lifecycle.MutableLiveData<String> inputText = mInputText;
        java.lang.String hint = mHint;

        // 0x9 is inputText (0x1) plus full rebind (0x8). A null inputText leaves the value null,
        // so the EditText is given null text.
        if ((dirtyFlags & 0x9L) != 0) {
                if (inputText != null) {
                    // read inputText.getValue()
                    inputTextInputTextGetValue = inputText.getValue();
                }
        }
        // 0xa is label (0x2) plus full rebind. After only setLabel, dirtyFlags is 0x2, so this
        // test and no other passes.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, label);
        }
        // 0xc is hint (0x4) plus full rebind.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView2.setHint(hint);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, inputTextInputTextGetValue);
        }
        // This runs only on a full rebind, normally the one from the constructor, so the watcher
        // is attached once and not on every text change.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputInputTextAttrChanged);
        }
    }
    // dirty flags: 0x1 inputText, 0x2 label, 0x4 hint, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
