/*
 * Declares the view handles and bindable values for the item_settings_alpha layout, plus the
 * static ways to get an instance. The bind and inflate overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads. Those pass the
 * layout id to ViewDataBinding and cast the result to this type. The setters are abstract, so a
 * subclass decides how a new value reaches the views, while the getters return the last stored
 * value.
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

public abstract class ItemSettingsAlphaBinding extends ViewDataBinding {
    @NonNull
    public final com.rtugeek.android.colorseekbar.AlphaSeekBar alphaSeekBar;
    @NonNull
    public final ImageView previewImage;
    @NonNull
    public final TextView titleView;
    @Bindable
    protected String text;
    @Bindable
    protected Drawable imageDrawable;

    protected ItemSettingsAlphaBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.rtugeek.android.colorseekbar.AlphaSeekBar alphaSeekBar
            , ImageView previewImage
            , TextView titleView
    ) {
        // _localFieldCount is how many observable fields the binding watches; the implementation
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.alphaSeekBar = alphaSeekBar;
        this.previewImage = previewImage;
        this.titleView = titleView;
    }

    //bind
    public static ItemSettingsAlphaBinding bind(@NonNull View view) {
        // Routes through the deprecated overload so both paths share the same layout id and cast.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSettingsAlphaBinding bind(@NonNull View view
            , @Nullable Object bindingComponent) {
        return (ItemSettingsAlphaBinding) bind(bindingComponent, view, com.briverex.ticker.R.layout.item_settings_alpha);
    }

    //inflate
    @NonNull
    public static ItemSettingsAlphaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSettingsAlphaBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSettingsAlphaBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemSettingsAlphaBinding) ViewDataBinding.inflateInternal(inflater, com.briverex.ticker.R.layout.item_settings_alpha,
                root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemSettingsAlphaBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned binding's root is not
        // yet attached to any ViewGroup.
        return (ItemSettingsAlphaBinding) ViewDataBinding.inflateInternal(inflater, com.briverex.ticker.R.layout.item_settings_alpha, null, false, bindingComponent);
    }

    /**
     * Implementations store the drawable, mark it dirty and request a rebind rather than touching
     * the view directly.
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
