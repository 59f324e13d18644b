/*
 * Gives item_import_from_contacts_card a typed entry point. Each inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout's id, then casts the result to this
 * type. Overloads without a component take one from DataBindingUtil.getDefaultComponent. That
 * leaves callers three choices: inflate under a parent, inflate alone, or bind a view that is
 * already inflated. ItemImportFromContactsCardBindingImpl extends this class and holds the root
 * card and the dirty-flag handling.
 */
package com.briverex.ticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_import_from_contacts_card (the card at the top of the moment list that offers to import birthdays from the contacts). It has no bound views or variables, only the root.
 */
public abstract class ItemImportFromContactsCardBinding extends ViewDataBinding {

    /**
     * The local field count sets how many observable slots the base class prepares; the
     * implementation passes 0 because it observes nothing.
     */
    protected ItemImportFromContactsCardBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemImportFromContactsCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemImportFromContactsCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only provides layout params.
        return (ItemImportFromContactsCardBinding)ViewDataBinding.inflateInternal(inflater, com.briverex.ticker.R.layout.item_import_from_contacts_card, root, attachToRoot, bindingComponent);
    }

    /**
     * For use when no parent exists yet; the returned root is not attached to anything, so the
     * caller must add it.
     */
    @NonNull
    public static ItemImportFromContactsCardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemImportFromContactsCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so root layout params come from the layout defaults.
        return (ItemImportFromContactsCardBinding)ViewDataBinding.inflateInternal(inflater, com.briverex.ticker.R.layout.item_import_from_contacts_card, null, false, bindingComponent);
    }

    /**
     * Performs no inflation, so the view passed in must already be the root of this layout.
     */
    public static ItemImportFromContactsCardBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemImportFromContactsCardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Fails if the view was not inflated from item_import_from_contacts_card.
        return (ItemImportFromContactsCardBinding)bind(bindingComponent, view, com.briverex.ticker.R.layout.item_import_from_contacts_card);
    }
}
