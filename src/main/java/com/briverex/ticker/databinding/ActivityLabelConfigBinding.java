package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;
import com.briverex.ticker.ui.inhistory.TodayInHistoryViewModel;

/**
 * Base binding for the activity_label_config layout, holding a TodayInHistoryViewModel variable
 * and a Compose host view, a FAB, a close button and a title.
 */
public abstract class ActivityLabelConfigBinding extends ViewDataBinding {

    /**
     * Subclasses assign this only through setViewModel. getViewModel returns null until it has
     * been called.
     */
    @Bindable
    protected TodayInHistoryViewModel mViewModel;
    // views
    @NonNull
    public final androidx.compose.ui.platform.ComposeView composeView;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * Binds an existing view with the default binding component.
     *
     * @param view A View to process for data binding.
     */
    public static ActivityLabelConfigBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an existing view with the given binding component.
     *
     * @param view A View to process for data binding.
     * @param bindingComponent The binding component passed on to the binding.
     */
    @Deprecated
    public static ActivityLabelConfigBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for views inflated from activity_label_config.
        return (ActivityLabelConfigBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_label_config);
    }
    /**
     * Inflates and binds the layout with the default binding component.
     *
     * @param inflater The <code>LayoutInflater</code> used to inflate the View.
     */
    @NonNull
    public static ActivityLabelConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds the layout with the default binding component.
     *
     * @param inflater The <code>LayoutInflater</code> used to inflate the View.
     * @param container The group that will ultimately contain the View.
     * @param attachToContainer Whether the View should be immediately attached to the container.
     */
    @NonNull
    public static ActivityLabelConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToContainer) {
        return inflate(inflater, container, attachToContainer, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds the layout with the given binding component.
     *
     * @param inflater The <code>LayoutInflater</code> used to inflate the View.
     * @param container The group that will ultimately contain the View.
     * @param attachToContainer Whether the View should be immediately attached to the container.
     * @param bindingComponent The binding component passed on to the binding.
     */
    @Deprecated
    @NonNull
    public static ActivityLabelConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToContainer, @Nullable Object bindingComponent) {
        // With attachToContainer true, the root is attached to container at once. Otherwise
        // container only supplies layout params.
        return (ActivityLabelConfigBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_label_config, container, attachToContainer, bindingComponent);
    }
    /**
     * Inflates and binds the layout without a parent, with the given binding component.
     *
     * @param inflater The <code>LayoutInflater</code> used to inflate the View.
     * @param bindingComponent The binding component passed on to the binding.
     */
    @Deprecated
    @NonNull
    public static ActivityLabelConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent, so root layout params from the XML are not applied.
        return (ActivityLabelConfigBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_label_config, null, false, bindingComponent);
    }

    @Nullable
    public TodayInHistoryViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable TodayInHistoryViewModel ViewModel);

    /**
     * Parameter order must match the Impl constructor casts, which map slots 3, 4, 2 and 1 to
     * these fields.
     */
    protected ActivityLabelConfigBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , androidx.compose.ui.platform.ComposeView composeView
        , com.google.android.material.floatingactionbutton.FloatingActionButton fab
        , android.widget.ImageView closeButton
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
        this.fab = fab;
        this.closeButton = closeButton;
        this.titleView = titleView;
    }
}
