/*
 * Binds a labelled password row, a LinearLayout holding a TextView label and an EditText, to three
 * variables: a label string, a hint string and a MutableLiveData<String> with the entered text.
 * Each setter stores its value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock and writes only the views whose bits are set.
 * Text flows both ways: live data changes mark bit 0x1 through onFieldChange, and typing pushes
 * the text back through an inverse listener that the first full bind installs. A fourth view,
 * found by id, is handed to the superclass.
 */
package com.briverex.ticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.briverex.ticker.R;

public class IncludeLayoutAccountLoginPasswordBindingImpl extends IncludeLayoutAccountLoginPasswordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The forgot button is found by its id rather than a binding tag and lands in slot 3 of
        // the bindings array, which the constructor passes to the superclass.
        sViewsWithIds.put(R.id.btn_forgot, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    // listeners
    // writes the edited text back into inputText
    private InverseBindingListener passwordinputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Called by the text watcher set up in executeBindings after each edit; it reads the
            // EditText's current text as a String.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInputText = mInputText;
            boolean ViewModelJavaLangObjectNull = false;
            ViewModelJavaLangObjectNull = (ViewModelInputText) != (null);
            // With no live data set the typed text is dropped; otherwise setValue stores it, which
            // LiveData requires on the main thread, where text watcher callbacks run.
            if (ViewModelJavaLangObjectNull) {
                ViewModelInputText.setValue(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public IncludeLayoutAccountLoginPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and collects four views into an array indexed 0 to 3, using
        // binding tags and the sViewsWithIds table; the private constructor then unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeLayoutAccountLoginPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields, matching the single live data registered at id
        // 0 in setInputText.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each captured view has the tag that located it cleared, and setRootTag then ties this
        // binding to root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so label, hint, text and the text watcher are all
        // applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone passes every mask in executeBindings (0xa,
                // 0xc, 0x9 and 0x8), so all views rebind and the text watcher is installed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the setters use, so a bit set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so the caller knows the variable is not part of this layout;
        // a value of the wrong type fails at the cast.
        if (29 == variableId) {
            setHint((String) variable);
        }
        else if (73 == variableId) {
            setInputText((androidx.lifecycle.MutableLiveData<java.lang.String>) variable);
        }
        else if (66 == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHint(@Nullable String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            // The id passed to notifyPropertyChanged is the same one setVariable routes to this
            // setter.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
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
    public void setInputText(@Nullable androidx.lifecycle.MutableLiveData<java.lang.String> InputText) {
        // Moves the observer from the previous live data to this one at local field 0, so later
        // value changes arrive in onFieldChange; passing null just drops the observation.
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
        // Only local field 0, the input text live data, is observed; any other id returns false
        // and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        // Field id 0 stands for the value as a whole and sets the same bit as setInputText, so the
        // next pass calls getValue() again.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a setter that runs during this pass leaves
            // fresh bits for the next rebind instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = mLabel;
        androidx.lifecycle.MutableLiveData<java.lang.String> inputText = mInputText;
        java.lang.String hint = mHint;
        java.lang.String inputTextGetValue = null;
        // Each mask pairs a variable's bit with 0x8: 0xa for label, 0xc for hint, 0x9 for input
        // text. After only setHint, dirtyFlags is 0x4 and only the hint is written.
        if ((dirtyFlags & 0xaL) != 0) {
            // read label
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, label);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // read hint
            this.mboundView2.setHint(hint);
        }
        // A null live data and a null value both leave inputTextGetValue null, which setText
        // receives as is.
        if ((dirtyFlags & 0x9L) != 0) {
            // read inputText.getValue()
            if (inputText != null) {
                inputTextGetValue = inputText.getValue();
            }

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, inputTextGetValue);
        }
        // No setter sets 0x8, so the watcher is attached only on a full bind; the listener reads
        // mInputText at each edit, so a replaced live data still gets later input.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordinputandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inputText
        flag 1 (0x2L): label
        flag 2 (0x4L): hint
        flag 3 (0x8L): null
    flag mapping end*/
}
