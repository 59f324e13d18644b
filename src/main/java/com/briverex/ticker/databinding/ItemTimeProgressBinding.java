/*
 * Declares the views of the item_time_progress layout and holds one bindable Moment variable. The
 * views are a card, four linear layouts, four percent progress bars named for today, week, month
 * and year, and two text views. Subclasses supply every view through the constructor and implement
 * setMoment, while getMoment reads the stored field. Static inflate and bind overloads build the
 * binding for this layout, and the overloads without a component fill in DataBindingUtil's default
 * component.
 */
package com.briverex.ticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.bean.Moment;

public abstract class ItemTimeProgressBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final android.widget.LinearLayout linearLayout2;
    @NonNull
    public final android.widget.LinearLayout linearLayout3;
    @NonNull
    public final android.widget.LinearLayout linearLayout4;
    @NonNull
    public final com.rtugeek.percentprogressbar.PercentProgressBar progressMonth;
    @NonNull
    public final com.rtugeek.percentprogressbar.PercentProgressBar progressToday;
    @NonNull
    public final com.rtugeek.percentprogressbar.PercentProgressBar progressWeek;
    @NonNull
    public final com.rtugeek.percentprogressbar.PercentProgressBar progressYear;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final android.widget.TextView titleText;

    // variables
    @Nullable
    @Bindable
    protected Moment mMoment;


    /**
     * This parameter order fixes the argument order that subclasses must follow. Swapping two
     * arguments of the same type, such as two of the LinearLayouts or two of the progress bars,
     * still compiles but wires the wrong view to a field.
     */
    protected ItemTimeProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView
        , android.widget.LinearLayout linearLayout
        , android.widget.LinearLayout linearLayout2
        , android.widget.LinearLayout linearLayout3
        , android.widget.LinearLayout linearLayout4
        , com.rtugeek.percentprogressbar.PercentProgressBar progressMonth
        , com.rtugeek.percentprogressbar.PercentProgressBar progressToday
        , com.rtugeek.percentprogressbar.PercentProgressBar progressWeek
        , com.rtugeek.percentprogressbar.PercentProgressBar progressYear
        , android.widget.TextView valueText
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.linearLayout = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.progressMonth = progressMonth;
        this.progressToday = progressToday;
        this.progressWeek = progressWeek;
        this.progressYear = progressYear;
        this.valueText = valueText;
        this.titleText = titleText;
    }


    /**
     * Returns whatever setMoment last stored, or null if it was never called.
     */
    @Nullable
    public Moment getMoment() { return mMoment; }
    /**
     * Abstract, so each concrete binding decides what storing a new Moment does; setVariable with
     * the matching id also arrives here.
     */
    public abstract void setMoment(@Nullable Moment Moment);

    @NonNull
    public static ItemTimeProgressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemTimeProgressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root supplies the layout parameters, and attachToRoot decides whether the inflated view
        // is also added to root.
        return (ItemTimeProgressBinding)ViewDataBinding.inflateInternal(inflater, com.briverex.ticker.R.layout.item_time_progress, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTimeProgressBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemTimeProgressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and false, so the result is a detached view tree.
        return (ItemTimeProgressBinding)ViewDataBinding.inflateInternal(inflater, com.briverex.ticker.R.layout.item_time_progress, null, false, bindingComponent);
    }

    public static ItemTimeProgressBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTimeProgressBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for a view already inflated from item_time_progress, keyed by that
        // layout id.
        return (ItemTimeProgressBinding)bind(bindingComponent, view, com.briverex.ticker.R.layout.item_time_progress);
    }
}
