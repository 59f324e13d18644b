/*
 * Typed handle for the code-entry layout. It exposes the button, the code EditText and the caption
 * as public final views, and five bindable values: caption, hint, entered text, button text and
 * button enabled state. The text and button values are MutableLiveData so the concrete subclass
 * can observe them, and for the two text values, write view changes back. Setters are abstract and
 * getters return the protected fields. Static inflate and bind factories build instances from the
 * layout resource, and the shorter overloads supply DataBindingUtil's default component.
 */
package com.briverex.ticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

public abstract class IncludeLayoutAccountInputCodeBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView buttonView;
    @NonNull
    public final android.widget.EditText codeInput;
    @NonNull
    public final android.widget.TextView captionView;
    // variables
    @Bindable
    protected java.lang.String mCaption;
    @Bindable
    protected androidx.lifecycle.MutableLiveData<String> mInputText;

    /**
     * The views arrive already resolved by the subclass from the root; each is assigned once here.
     */
    protected IncludeLayoutAccountInputCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView buttonView, android.widget.EditText codeInput, android.widget.TextView captionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonView = buttonView;
        this.codeInput = codeInput;
        this.captionView = captionView;
    }

    public abstract void setCaption(@Nullable java.lang.String Caption);
    @Nullable
    public String getCaption() {
        return mCaption;
    }
    public abstract void setInputText(@Nullable androidx.lifecycle.MutableLiveData<String> InputText);
    @Nullable
    public androidx.lifecycle.MutableLiveData<String> getInputText() {
        return mInputText;
    }

    @NonNull
    public static IncludeLayoutAccountInputCodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root may be null; attachToRoot decides whether the inflated view is added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IncludeLayoutAccountInputCodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (IncludeLayoutAccountInputCodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_layout_account_input_code, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static IncludeLayoutAccountInputCodeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IncludeLayoutAccountInputCodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // There is no parent, so the view is inflated detached.
        return (IncludeLayoutAccountInputCodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_layout_account_input_code, null, false, bindingComponent);
    }
    public static IncludeLayoutAccountInputCodeBinding bind(@NonNull android.view.View view) {
        // Binds an already-inflated view instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncludeLayoutAccountInputCodeBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (IncludeLayoutAccountInputCodeBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.include_layout_account_input_code);
    }

    public abstract void setButtonText(@Nullable androidx.lifecycle.MutableLiveData<String> ButtonText);
    @Nullable
    public androidx.lifecycle.MutableLiveData<String> getButtonText() {
        // Reads a field declared at the bottom of the class; Java allows this inside a method
        // body.
        return mButtonText;
    }
    /**
     * The subclass unboxes this with safeUnbox, so a null LiveData or null value leaves the button
     * disabled.
     */
    public abstract void setButtonEnabled(@Nullable androidx.lifecycle.MutableLiveData<Boolean> ButtonEnabled);
    @Nullable
    public androidx.lifecycle.MutableLiveData<Boolean> getButtonEnabled() {
        return mButtonEnabled;
    }
    public abstract void setHint(@Nullable java.lang.String Hint);
    @Nullable
    public String getHint() {
        return mHint;
    }
    /**
     * These fields sit after the methods that use them; their position makes no difference to
     * Java.
     */
    @Bindable
    protected androidx.lifecycle.MutableLiveData<String> mButtonText;
    @Bindable
    protected androidx.lifecycle.MutableLiveData<Boolean> mButtonEnabled;
    @Bindable
    protected java.lang.String mHint;
}
