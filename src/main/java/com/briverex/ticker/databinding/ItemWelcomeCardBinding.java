/*
 * Gives item_welcome_card a typed entry point. Every inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout's id and casts the result to this type.
 * Overloads without a component fill it in from DataBindingUtil.getDefaultComponent.
 * ItemWelcomeCardBindingImpl extends this class and supplies the root card and the dirty-flag
 * handling.
 */
package com.briverex.ticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_welcome_card (the welcome card at the top of the moment list). It has no bound views or variables, only the root.
 */
public abstract class ItemWelcomeCardBinding extends ViewDataBinding {

    /**
     * The local field count sets how many observable slots the base class prepares; the
     * implementation passes 0.
     */
    protected ItemWelcomeCardBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemWelcomeCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemWelcomeCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only provides layout params.
        return (ItemWelcomeCardBinding)ViewDataBinding.inflateInternal(inflater, com.briverex.ticker.R.layout.item_welcome_card, root, attachToRoot, bindingComponent);
    }

    /**
     * For use when no parent exists yet; the caller must attach the returned root itself.
     */
    @NonNull
    public static ItemWelcomeCardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemWelcomeCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so root layout params come from the layout defaults.
        return (ItemWelcomeCardBinding)ViewDataBinding.inflateInternal(inflater, com.briverex.ticker.R.layout.item_welcome_card, null, false, bindingComponent);
    }

    /**
     * Performs no inflation; the view passed in must already be the root of this layout.
     */
    public static ItemWelcomeCardBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemWelcomeCardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Fails if the view was not inflated from item_welcome_card.
        return (ItemWelcomeCardBinding)bind(bindingComponent, view, com.briverex.ticker.R.layout.item_welcome_card);
    }
}
