/*
 * Gives typed access to the three TextViews of the item_anniversary layout, for the anniversary,
 * the date and the name, as public final fields set once by the constructor. The static inflate
 * overloads create the layout, optionally under a parent, and bind attaches to a view that is
 * already inflated. Overloads without a component pass DataBindingUtil's default component on. All
 * of them go through ViewDataBinding, and the result is cast to this type. No bindable variables
 * are declared here.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

public abstract class ItemAnniversaryBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView anniversaryText;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView nameText;

    /**
     * The subclass supplies the TextViews from its bindings array in the order anniversary, date,
     * name, and passes 0 observed fields.
     */
    protected ItemAnniversaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView anniversaryText, android.widget.TextView dateText,
            android.widget.TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.anniversaryText = anniversaryText;
        this.dateText = dateText;
        this.nameText = nameText;
    }

    @NonNull
    public static ItemAnniversaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAnniversaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached from any parent, so no container layout params apply.
        return (ItemAnniversaryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_anniversary, null,
                false, component);
    }

    @NonNull
    public static ItemAnniversaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Keeps the parent and attach choice and adds the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAnniversaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (ItemAnniversaryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_anniversary, root,
                attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from item_anniversary instead of creating a new one.
     */
    public static ItemAnniversaryBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAnniversaryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {

        return ((ItemAnniversaryBinding) bind(bindingComponent, view, R.layout.item_anniversary));
    }
}
