/*
 * Declares the bindable surface of the include_layout_account_password layout: a hint, a label and
 * a MutableLiveData<String> for the entered text. These sit in protected fields that the subclass
 * fills through the abstract setters, and the getters return them as is. The static inflate and
 * bind methods are the entry points. Each overload without a component passes DataBindingUtil's
 * default component on, and all of them end in ViewDataBinding, whose result is cast to this type.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

public abstract class IncludeLayoutAccountPasswordBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected String mHint;
    @Bindable
    protected String mLabel;
    @Bindable
    protected androidx.lifecycle.MutableLiveData<java.lang.String> mLiveData;
    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass registers;
     * the subclass passes 1.
     */
    protected IncludeLayoutAccountPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setHint(@Nullable String Hint);

    @Nullable
    public String getHint() {
        return mHint;
    }
    public abstract void setLabel(@Nullable String Label);

    @Nullable
    public String getLabel() {
        return mLabel;
    }
    public abstract void setLiveData(@Nullable androidx.lifecycle.MutableLiveData<java.lang.String> LiveData);

    @Nullable
    public androidx.lifecycle.MutableLiveData<java.lang.String> getLiveData() {
        return mLiveData;
    }
    @NonNull
    public static IncludeLayoutAccountPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IncludeLayoutAccountPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false inflates the layout detached, so no container
        // layout params are applied.
        return (IncludeLayoutAccountPasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_layout_account_password, null, false, component);
    }


    @NonNull
    public static IncludeLayoutAccountPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IncludeLayoutAccountPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a parent given, attachToRoot decides whether the inflated view is added to it.
        return (IncludeLayoutAccountPasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_layout_account_password, root, attachToRoot, component);
    }


    public static IncludeLayoutAccountPasswordBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncludeLayoutAccountPasswordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {

        // Binds a view already inflated from this layout instead of inflating a new one.
        return ((IncludeLayoutAccountPasswordBinding)bind(bindingComponent, view, R.layout.include_layout_account_password));
    }


}
