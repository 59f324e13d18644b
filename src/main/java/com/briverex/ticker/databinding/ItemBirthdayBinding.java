/*
 * Exposes the views of the item_birthday layout as public final fields and holds a single bindable
 * Moment. The views are a swipe layout, a card, the avatar, crown and shaped images, an info
 * container and several text views, one of them a MomentTextView. The subclass assigns the fields
 * through the constructor and implements setMoment; getMoment returns the stored value. The static
 * inflate and bind methods create or attach the binding through ViewDataBinding, supplying
 * DataBindingUtil's default component when none is given.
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
import com.briverex.ticker.bean.Moment;

public abstract class ItemBirthdayBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardMoment;
    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final android.widget.ImageView crownImage;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView shapeImage;
    @NonNull
    public final android.widget.LinearLayout linearInfo;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.briverex.ticker.ui.StateEasySwipeLayout swipeLayout;
    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final android.widget.TextView infoText;
    @NonNull
    public final com.briverex.ticker.ui.text.MomentTextView daysText;
    @NonNull
    public final android.widget.TextView nameText;
    // variables
    @Bindable
    protected Moment mMoment;
    /**
     * The subclass passes views from its bindings array in this parameter order; since several
     * share a type, a swapped argument still compiles but points a field at the wrong view.
     */
    protected ItemBirthdayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.cardview.widget.CardView cardMoment, android.widget.ImageView avatarImage,
            android.widget.ImageView crownImage,
            com.google.android.material.imageview.ShapeableImageView shapeImage,
            android.widget.LinearLayout linearInfo,
            androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            com.briverex.ticker.ui.StateEasySwipeLayout swipeLayout, android.widget.TextView descriptionText,
            android.widget.TextView infoText,
            com.briverex.ticker.ui.text.MomentTextView daysText,
            android.widget.TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardMoment = cardMoment;
        this.avatarImage = avatarImage;
        this.crownImage = crownImage;
        this.shapeImage = shapeImage;
        this.linearInfo = linearInfo;
        this.rootLayout = rootLayout;
        this.swipeLayout = swipeLayout;
        this.descriptionText = descriptionText;
        this.infoText = infoText;
        this.daysText = daysText;
        this.nameText = nameText;
    }

    @NonNull
    public static ItemBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBirthdayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so no container layout params are applied.
        return (ItemBirthdayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_birthday, null, false,
                component);
    }

    @NonNull
    public static ItemBirthdayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBirthdayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When root is given, attachToRoot decides whether the new view is added to it.
        return (ItemBirthdayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_birthday, root,
                attachToRoot, component);
    }

    public static ItemBirthdayBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBirthdayBinding bind(@NonNull View view, @Nullable Object bindingComponent) {

        // Creates the binding for a view already inflated from item_birthday.
        return ((ItemBirthdayBinding) bind(bindingComponent, view, R.layout.item_birthday));
    }

    /**
     * The implementation stores the moment, subscribes to its property changes and schedules a
     * rebind.
     */
    public abstract void setMoment(@Nullable Moment Moment);

    @Nullable
    public Moment getMoment() {
        return mMoment;
    }
}
