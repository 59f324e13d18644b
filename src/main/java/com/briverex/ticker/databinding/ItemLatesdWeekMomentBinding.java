/*
 * Exposes the eight views of item_latesd_week_moment as public final fields and supplies the usual
 * inflate and bind factories. Every factory funnels into ViewDataBinding.inflateInternal or bind
 * with R.layout.item_latesd_week_moment and casts the result. Overloads without a component take
 * the default one from DataBindingUtil. The fields are set once in the constructor and never
 * reassigned, so code that fills the views reads them straight off the binding.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

/**
 * Binding for item_latesd_week_moment, a moment of the coming week: its date over a card with the
 * picture, title, note and count with its unit. No variables.
 */
public abstract class ItemLatesdWeekMomentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView container;
    /**
     * A ConstraintLayout Group: setting its visibility shows or hides every view it references at
     * once.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group groupUnit;
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvNote;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvUnit;

    /**
     * The views come in the order of the fields, from the id-mapped slots the implementation reads.
     */
    protected ItemLatesdWeekMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.cardview.widget.CardView container, androidx.constraintlayout.widget.Group groupUnit,
            android.widget.ImageView ivAvatar, android.widget.TextView tvCount, android.widget.TextView tvDate,
            android.widget.TextView tvNote, android.widget.TextView tvTitle, android.widget.TextView tvUnit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.groupUnit = groupUnit;
        this.ivAvatar = ivAvatar;
        this.tvCount = tvCount;
        this.tvDate = tvDate;
        this.tvNote = tvNote;
        this.tvTitle = tvTitle;
        this.tvUnit = tvUnit;
    }

    /**
     * The shortest overload; the returned root is detached, so the caller must add it to a parent.
     */
    @NonNull
    public static ItemLatesdWeekMomentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLatesdWeekMomentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the root's layout params come only from the
        // layout file.
        return (ItemLatesdWeekMomentBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_latesd_week_moment, null, false, component);
    }

    @NonNull
    public static ItemLatesdWeekMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLatesdWeekMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the inflated view is added to that parent;
        // otherwise root only supplies layout params.
        return (ItemLatesdWeekMomentBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_latesd_week_moment, root, attachToRoot, component);
    }

    /**
     * Performs no inflation, so the view passed in must already be the root of this layout.
     */
    public static ItemLatesdWeekMomentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLatesdWeekMomentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast fails on a view from another layout.
        return ((ItemLatesdWeekMomentBinding) bind(bindingComponent, view, R.layout.item_latesd_week_moment));
    }
}
