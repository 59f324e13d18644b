/*
 * Describes the color settings row for the item_settings_color layout: a ColorSeekBar, a preview
 * ImageView and a title TextView, plus two bindable values, text and imageDrawable. The static
 * bind and inflate methods resolve the layout id and cast ViewDataBinding's result to this type.
 * Overloads without a component fill in DataBindingUtil's default. Subclasses implement the
 * setters that push values to the views; the getters return only what was last stored.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.briverex.ticker.R;

public abstract class ItemSettingsColorBinding extends ViewDataBinding {
    @NonNull
    public final ColorSeekBar colorSeekBar;
    @NonNull
    public final ImageView previewImage;
    @NonNull
    public final TextView titleView;
    /**
     * Last value given to setText; reads see it even before a rebind has pushed it to titleView.
     */
    @Bindable
    protected String text;
    @Bindable
    protected Drawable imageDrawable;

    protected ItemSettingsColorBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ColorSeekBar colorSeekBar
            , ImageView previewImage
            , TextView titleView
    ) {
        // The views are assigned once and are final, so they stay the same objects for the
        // binding's life.
        super(_bindingComponent, _root, _localFieldCount);
        this.colorSeekBar = colorSeekBar;
        this.previewImage = previewImage;
        this.titleView = titleView;
    }

    //bind
    public static ItemSettingsColorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSettingsColorBinding bind(@NonNull View view
            , @Nullable Object bindingComponent) {
        // Binds an already inflated view instead of inflating a new one; the view must come from
        // item_settings_color for the cast to hold.
        return (ItemSettingsColorBinding) bind(bindingComponent, view, R.layout.item_settings_color);
    }

    //inflate
    @NonNull
    public static ItemSettingsColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSettingsColorBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload but with the default component, so callers need not
        // pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSettingsColorBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemSettingsColorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_settings_color,
                root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemSettingsColorBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object bindingComponent) {
        // Passes a null parent and false, leaving the caller to attach the root where it belongs.
        return (ItemSettingsColorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_settings_color, null, false, bindingComponent);
    }

    /**
     * Concrete versions must record the drawable and schedule a rebind so previewImage follows it.
     */
    public abstract void setImageDrawable(@Nullable Drawable ImageDrawable);

    @Nullable
    public Drawable getImageDrawable() {
        return imageDrawable;
    }

    public abstract void setText(@Nullable String Text);

    @Nullable
    public String getText() {
        return text;
    }
}
