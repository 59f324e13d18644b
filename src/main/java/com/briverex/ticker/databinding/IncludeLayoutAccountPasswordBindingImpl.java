/*
 * Binds the include_layout_account_password row, a label TextView and a password EditText inside a
 * LinearLayout, to a label, a hint and a MutableLiveData<String>. Each setter stores its value,
 * ORs its dirty bit and requests a rebind. executeBindings snapshots and clears the bits and
 * updates only the views whose bits are set. The live data is observed as local field 0, so its
 * changes re-mark bit 0x1. Edits in the EditText go back into it through an inverse listener that
 * the first full bind attaches as a text watcher.
 */
package com.briverex.ticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

public class IncludeLayoutAccountPasswordBindingImpl extends IncludeLayoutAccountPasswordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // writes the edited text back into the live data
    private InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Called after each edit by the watcher set in executeBindings; it takes the field's
            // text as a String.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
            // localize variables for thread safety
            MutableLiveData<String> ViewModelLiveData = mLiveData;
            boolean ViewModelJavaLangObjectNull = false;
            ViewModelJavaLangObjectNull = (ViewModelLiveData) != (null);
            // If no live data is set the text is discarded; otherwise setValue stores it on the
            // main thread, where text watchers run.
            if (ViewModelJavaLangObjectNull) {
                ViewModelLiveData.setValue(((String) (callbackArg_0)));
            }
        }
    };
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView labelText;
    @NonNull
    private final android.widget.EditText passwordInput;

    public IncludeLayoutAccountPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // All three views carry binding tags, so sViewsWithIds is null and mapBindings fills slots
        // 0 to 2 of a three-element array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private IncludeLayoutAccountPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the live data, at id 0.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags used to find each view are cleared after capture; setRootTag then ties this
        // binding to root.
        this.mboundView0.setTag(null);
        this.labelText = (android.widget.TextView) bindings[1];
        this.labelText.setTag(null);
        this.passwordInput = (android.widget.EditText) bindings[2];
        this.passwordInput.setTag(null);
        setRootTag(root);
        // Triggers the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 matches every mask in executeBindings, so a full pass writes label, hint and
            // text and attaches the watcher; assigning also drops any partial bits already set.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 66, 73 and 29 are the ones each setter passes to notifyPropertyChanged; any other id
        // returns false and changes nothing.
        if (66 == variableId) {
            setLabel((String) variable);
        } else if (73 == variableId) {
            setLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) variable);
        } else if (29 == variableId) {
            setHint((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setHint(@Nullable String Hint) {
        this.mHint = Hint;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setLiveData(@Nullable androidx.lifecycle.MutableLiveData<java.lang.String> LiveData) {
        // Re-registers the observer at local field 0 on the new live data; its current value
        // reaches the EditText on the next pass through bit 0x1.
        updateLiveDataRegistration(0, LiveData);
        this.mLiveData = LiveData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        switch (fieldId) {
            // Field id 0 stands for the whole value; marking 0x1 makes the next pass call
            // getValue() again.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset share one lock, so bits set by a setter during the pass survive
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = this.mLabel;
        androidx.lifecycle.MutableLiveData<java.lang.String> liveData = this.mLiveData;
        java.lang.String hint = this.mHint;
        java.lang.String liveDataGetValue = null;
        // Each mask is a variable's bit plus 0x8: label 0x2, hint 0x4, live data 0x1. After
        // setLabel alone the flags are 0x2, and only 0xa matches.
        if ((dirtyFlags & 0xaL) != 0) {
            // read label
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, label);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // read hint
            this.passwordInput.setHint(hint);
        }
        // A missing live data and a null value both put null into the EditText.
        if ((dirtyFlags & 0x9L) != 0) {
            // read liveData.getValue()
            if (liveData != null) {
                liveDataGetValue = liveData.getValue();
            }

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, liveDataGetValue);
        }
        // No setter sets 0x8, so the watcher is attached once per full invalidate; it reads
        // mLiveData at each edit, so a replaced live data receives later input.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, passwordInputandroidTextAttrChanged);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): liveData
        flag 1 (0x2L): label
        flag 2 (0x4L): hint
        flag 3 (0x8L): null
    flag mapping end*/
}
