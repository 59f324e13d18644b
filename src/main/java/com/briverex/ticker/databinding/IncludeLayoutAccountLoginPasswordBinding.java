/*
 * Typed handle for the login password layout. It holds the label TextView as a public view and
 * three bindable values: label, hint, and the entered text as a MutableLiveData<String>. Getters
 * return the protected fields, while the setters are abstract, so a concrete subclass decides how
 * each value reaches the views. Instances come from the static inflate and bind factories, which
 * pass the layout resource to ViewDataBinding and cast the result. The overloads without a
 * component use DataBindingUtil's default.
 */
package com.briverex.ticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

public abstract class IncludeLayoutAccountLoginPasswordBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView labelView;
    // variables
    @Bindable
    protected String mLabel;
    @Bindable
    protected String mHint;
    /**
     * A MutableLiveData, so the text can be both observed and written back by a subclass.
     */
    @Bindable
    protected androidx.lifecycle.MutableLiveData<String> mInputText;

    /**
     * labelView arrives already resolved from the root; _localFieldCount is how many observable
     * slots a subclass tracks.
     */
    protected IncludeLayoutAccountLoginPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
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
    public static IncludeLayoutAccountLoginPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root may be null; attachToRoot decides whether the inflated view is added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IncludeLayoutAccountLoginPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (IncludeLayoutAccountLoginPasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_layout_account_login_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static IncludeLayoutAccountLoginPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IncludeLayoutAccountLoginPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // There is no parent, so the view is inflated detached.
        return (IncludeLayoutAccountLoginPasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_layout_account_login_password, null, false, bindingComponent);
    }
    public static IncludeLayoutAccountLoginPasswordBinding bind(@NonNull android.view.View view) {
        // Binds an already-inflated view rather than inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncludeLayoutAccountLoginPasswordBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (IncludeLayoutAccountLoginPasswordBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.include_layout_account_login_password);
    }
}
