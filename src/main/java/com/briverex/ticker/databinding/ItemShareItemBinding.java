/*
 * Exposes an icon image view and a title text view from the item_share_item layout. Static
 * factories create the binding either by inflating that layout or by attaching to a view that is
 * already inflated. The overloads without a component fetch the default component from
 * DataBindingUtil and pass it to the component-taking overloads, which do the inflate or bind and
 * cast the result to this type.
 */
package com.briverex.ticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemShareItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView title;


    /**
     * Subclasses pass in the views they have found; both fields are final and are assigned only
     * here.
     */
    protected ItemShareItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
    }

    @NonNull
    public static ItemShareItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemShareItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root supplies the layout parameters, and attachToRoot decides whether the new view is
        // also added to root.
        return (ItemShareItemBinding)ViewDataBinding.inflateInternal(inflater, com.briverex.ticker.R.layout.item_share_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemShareItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemShareItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and false, so the returned root view has no parent and no parent layout
        // parameters.
        return (ItemShareItemBinding)ViewDataBinding.inflateInternal(inflater, com.briverex.ticker.R.layout.item_share_item, null, false, bindingComponent);
    }

    public static ItemShareItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemShareItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for a view already inflated from item_share_item, keyed by that
        // layout id.
        return (ItemShareItemBinding)bind(bindingComponent, view, com.briverex.ticker.R.layout.item_share_item);
    }
}
