/*
 * Holds typed references to the alert screen's views plus a bindable Moment. Its static entry
 * points inflate or bind R.layout.activity_alert through the library's bind and inflateInternal,
 * using DataBindingUtil's default component when none is given. setMoment is abstract, so the
 * instance these methods return is a subclass that supplies the moment handling.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.briverex.ticker.R;
import com.briverex.ticker.bean.Moment;
import com.briverex.ticker.ui.text.EvaporateTextView;

public abstract class ActivityAlertBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final CardView cardContainer;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final EvaporateTextView evaporateText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView noteText;
    @Bindable
    protected Moment moment;

    /**
     * Several parameters are renamed when stored: contentButton becomes actionButton,
     * layoutContainer becomes cardContainer, momentTime becomes timeText and momentRemark becomes
     * noteText. Callers pass views by position in this order.
     */
    protected ActivityAlertBinding(Object component, View view, int id, MaterialButton contentButton, CardView layoutContainer, ImageView leftIcon, ImageView rightIcon, EvaporateTextView evaporateText, TextView subtitleText, TextView titleText, TextView dateText, TextView momentTime, TextView momentRemark) {
        super(component, view, id);
        this.actionButton = contentButton;
        this.cardContainer = layoutContainer;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.evaporateText = evaporateText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.dateText = dateText;
        this.timeText = momentTime;
        this.noteText = momentRemark;

    }

    /**
     * Implemented by the subclass; the moment field stays null until it is called.
     */
    public abstract void setMoment(@Nullable Moment moment);

    @Nullable
    public Moment getMoment() {
        return moment;
    }

    /**
     * Delegates to the deprecated two-argument form with the default component; the cast expects
     * the binding for activity_alert.
     */
    public static ActivityAlertBinding bindLayout(@NonNull View view) {
        return bindLayout(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated
     */
    @Deprecated
    public static ActivityAlertBinding bindLayout(@NonNull View view, @Nullable Object component) {
        return (ActivityAlertBinding) bind(component, view, R.layout.activity_alert);
    }

    /**
     * Inflates without a parent, which is the same as passing null and false.
     */
    @NonNull
    public static ActivityAlertBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes parent and attachToParent straight through to inflateInternal along with the default
     * component.
     */
    @NonNull
    public static ActivityAlertBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateLayout(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated
     */
    @Deprecated
    @NonNull
    public static ActivityAlertBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (ActivityAlertBinding) inflateInternal(inflater, R.layout.activity_alert, parent, attachToParent, component);
    }

    /**
     * @deprecated
     */
    @Deprecated
    @NonNull
    public static ActivityAlertBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityAlertBinding) inflateInternal(inflater, R.layout.activity_alert, null, false, component);
    }
}
