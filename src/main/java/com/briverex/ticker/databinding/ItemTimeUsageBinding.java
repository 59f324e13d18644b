/*
 * Declares the views of the item_time_usage layout and holds one bindable Moment variable. The
 * views are a card, a constraint layout, an icon image view, a linear layout, a
 * StateEasySwipeLayout, two text views and a MomentTextView. Subclasses supply every view through
 * the constructor and implement setMoment, while getMoment reads the stored field. Static inflate
 * and bind overloads build the binding for this layout, and the overloads without a component fill
 * in DataBindingUtil's default component.
 */
package com.briverex.ticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.bean.Moment;

public abstract class ItemTimeUsageBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final com.briverex.ticker.ui.StateEasySwipeLayout swipeLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final com.briverex.ticker.ui.text.MomentTextView momentText;

    // variables
    @Nullable
    @Bindable
    protected Moment mMoment;

    /**
     * This parameter order fixes the argument order that subclasses must follow. titleText and
     * valueText are both TextViews, so swapping them compiles but puts each view in the other's
     * field.
     */
    protected ItemTimeUsageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , android.widget.ImageView icon
        , android.widget.LinearLayout linearLayout
        , com.briverex.ticker.ui.StateEasySwipeLayout swipeLayout
        , android.widget.TextView titleText
        , android.widget.TextView valueText
        , com.briverex.ticker.ui.text.MomentTextView momentText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.constraintLayout = constraintLayout;
        this.icon = icon;
        this.linearLayout = linearLayout;
        this.swipeLayout = swipeLayout;
        this.titleText = titleText;
        this.valueText = valueText;
        this.momentText = momentText;
    }


    /**
     * Returns whatever setMoment last stored, or null if it was never called.
     */
    @Nullable
    public Moment getMoment() { return mMoment; }
    /**
     * Abstract, so the concrete binding decides whether storing a new Moment also marks the views
     * for rebinding.
     */
    public abstract void setMoment(@Nullable Moment Moment);

    @NonNull
    public static ItemTimeUsageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemTimeUsageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root supplies the layout parameters, and attachToRoot decides whether the inflated view
        // is also added to root.
        return (ItemTimeUsageBinding)ViewDataBinding.inflateInternal(inflater, com.briverex.ticker.R.layout.item_time_usage, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTimeUsageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemTimeUsageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and false, so the caller gets a detached view tree to place itself.
        return (ItemTimeUsageBinding)ViewDataBinding.inflateInternal(inflater, com.briverex.ticker.R.layout.item_time_usage, null, false, bindingComponent);
    }

    public static ItemTimeUsageBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTimeUsageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for a view already inflated from item_time_usage, keyed by that
        // layout id.
        return (ItemTimeUsageBinding)bind(bindingComponent, view, com.briverex.ticker.R.layout.item_time_usage);
    }
}
