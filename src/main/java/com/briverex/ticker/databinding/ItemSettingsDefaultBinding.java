/*
 * Declares the default settings row for item_settings_default: a title, an icon, a subtitle and
 * the root ConstraintLayout, all public, with three bindable values. The bind and inflate
 * overloads fill in DataBindingUtil's default component when none is given. They then ask
 * ViewDataBinding to bind or inflate that layout id and cast the result. Setters are abstract and
 * are implemented where dirty tracking and view updates live; getters only read the stored fields.
 */
package com.briverex.ticker.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

public abstract class ItemSettingsDefaultBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;
    /**
     * The row's root container is exposed here so callers can reach it without a lookup.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView subtitleView;
    /**
     * Nullable title; a null value is still pushed to titleView when its bit or the refresh bit is
     * set.
     */
    @Bindable
    protected String title;
    @Bindable
    protected Drawable iconDrawable;
    /**
     * Separate from title so the two lines of text can change independently, each with its own
     * dirty bit.
     */
    @Bindable
    protected String subtitle;

    /**
     * The order of these parameters must match the order the implementation passes its mapped
     * views.
     */
    protected ItemSettingsDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleView
            , ImageView iconView
            , ConstraintLayout rootLayout
            , TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.subtitleView = subtitleView;
    }

    //bind
    public static ItemSettingsDefaultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSettingsDefaultBinding bind(@NonNull View view
            , @Nullable Object bindingComponent) {
        return (ItemSettingsDefaultBinding) bind(bindingComponent, view, R.layout.item_settings_default);
    }

    //inflate
    @NonNull
    public static ItemSettingsDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSettingsDefaultBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // Convenience form that supplies the default component and reuses the deprecated
        // overload's inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSettingsDefaultBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemSettingsDefaultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_settings_default,
                root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemSettingsDefaultBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object bindingComponent) {
        // Inflates detached, with a null parent and attachToRoot false.
        return (ItemSettingsDefaultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_settings_default, null, false, bindingComponent);
    }

    public abstract void setTitle(@Nullable String Title);

    @Nullable
    public String getTitle() {
        return title;
    }

    /**
     * Implementations store the icon, flag it and request a rebind so iconView is updated later,
     * not immediately.
     */
    public abstract void setIconDrawable(@Nullable Drawable IconDrawable);

    @Nullable
    public Drawable getIconDrawable() {
        return iconDrawable;
    }

    public abstract void setSubtitle(@Nullable String Subtitle);

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }
}
