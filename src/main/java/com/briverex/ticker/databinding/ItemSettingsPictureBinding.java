/*
 * Declares the picture settings row for item_settings_picture: four ImageViews, a
 * ShapeableImageView, the root ConstraintLayout and a name TextView, all public and final. Five
 * bindable values, description, selected, label, previewDrawable and swatch, are held in protected
 * fields with abstract setters and plain getters. The static bind and inflate methods resolve the
 * layout id, use the default component when none is given, and cast ViewDataBinding's result to
 * this type.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.briverex.ticker.R;
import com.briverex.ticker.bean.ImageSwatch;

public abstract class ItemSettingsPictureBinding extends ViewDataBinding {
    /**
     * The four numbered image views are set once by the constructor and cannot be reassigned.
     */
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final ImageView imageFour;
    /**
     * Material's ShapeableImageView, kept apart from the plain image views.
     */
    @NonNull
    public final ShapeableImageView shapeImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView nameText;
    /**
     * Each bindable field below changes only through its abstract setter; the getters return it as
     * stored.
     */
    @Bindable
    protected String description;
    /**
     * A boxed Boolean, so it can hold null as well as true or false; code that unboxes it must
     * check for null first.
     */
    @Bindable
    protected Boolean selected;
    @Bindable
    protected String label;
    @Bindable
    protected Drawable previewDrawable;
    /**
     * Holds an ImageSwatch from the app's bean package, returned as-is by getSwatch.
     */
    @Bindable
    protected ImageSwatch swatch;

    protected ItemSettingsPictureBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageOne
            , ImageView imageTwo
            , ImageView imageThree
            , ImageView imageFour
            , ShapeableImageView shapeImage
            , ConstraintLayout rootLayout
            , TextView nameText
    ) {
        // The parent constructor gets the local observable field count before the seven view
        // references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.shapeImage = shapeImage;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
    }

    //bind
    public static ItemSettingsPictureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSettingsPictureBinding bind(@NonNull View view
            , @Nullable Object bindingComponent) {
        // Binds an existing view; its layout must be item_settings_picture for the cast to this
        // type to succeed.
        return (ItemSettingsPictureBinding) bind(bindingComponent, view, R.layout.item_settings_picture);
    }

    //inflate
    @NonNull
    public static ItemSettingsPictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSettingsPictureBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, so callers without one can still inflate into a parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSettingsPictureBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemSettingsPictureBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_settings_picture,
                root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemSettingsPictureBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the inflated root stays detached until the
        // caller adds it.
        return (ItemSettingsPictureBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_settings_picture, null, false, bindingComponent);
    }

    public abstract void setDescription(@Nullable String Description);

    @Nullable
    public String getDescription() {
        return description;
    }

    /**
     * Implementations decide how a null, true or false value is shown.
     */
    public abstract void setSelected(@Nullable Boolean Selected);

    @Nullable
    public Boolean getSelected() {
        return selected;
    }

    public abstract void setLabel(@Nullable String Label);

    @Nullable
    public String getLabel() {
        return label;
    }

    public abstract void setPreviewDrawable(@Nullable Drawable PreviewDrawable);

    @Nullable
    public Drawable getPreviewDrawable() {
        return previewDrawable;
    }

    /**
     * Subclasses store the swatch and arrange for the views that depend on it to refresh.
     */
    public abstract void setSwatch(@Nullable ImageSwatch Swatch);

    @Nullable
    public ImageSwatch getSwatch() {
        return swatch;
    }
}
