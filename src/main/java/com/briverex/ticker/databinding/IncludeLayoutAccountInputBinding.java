/*
 * Declares the typed handle for the account input layout: a label, a hint and a
 * MutableLiveData<String> holding the entered text. The getters are here, while the setters are
 * left abstract for the concrete subclass. Instances come from the static inflate and bind
 * factories, which hand this layout resource to ViewDataBinding and cast the result. The overloads
 * without a component fill in DataBindingUtil's default component before delegating.
 */
package com.briverex.ticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

public abstract class IncludeLayoutAccountInputBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected String mLabel;
    @Bindable
    protected String mHint;
    @Bindable
    protected androidx.lifecycle.MutableLiveData<String> mInputText;

    /**
     * _localFieldCount is how many observable slots the subclass tracks. The subclass in this
     * package passes 1, for inputText.
     */
    protected IncludeLayoutAccountInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    //getters
    @Nullable
    public String getHint() {
        return mHint;
    }
    @Nullable
    public String getLabel() {
        return mLabel;
    }
    @Nullable
    public androidx.lifecycle.MutableLiveData<String> getInputText() {
        return mInputText;
    }

    public abstract void setLabel(@Nullable String Label);
    public abstract void setHint(@Nullable String Hint);
    public abstract void setInputText(@Nullable androidx.lifecycle.MutableLiveData<String> InputText);

    @NonNull
    public static IncludeLayoutAccountInputBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root may be null; attachToRoot decides whether the inflated view is added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IncludeLayoutAccountInputBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (IncludeLayoutAccountInputBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_layout_account_input, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static IncludeLayoutAccountInputBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IncludeLayoutAccountInputBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // There is no parent here, so the view is inflated detached, without layout params from a
        // container.
        return (IncludeLayoutAccountInputBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_layout_account_input, null, false, bindingComponent);
    }
    public static IncludeLayoutAccountInputBinding bind(@NonNull android.view.View view) {
        // Binds an already-inflated view rather than inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncludeLayoutAccountInputBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (IncludeLayoutAccountInputBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.include_layout_account_input);
    }
}
