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
import com.briverex.ticker.ui.account.forgot.ForgotViewModel;

/**
 * Base binding for the activity_foucus_history layout. It declares a ForgotViewModel variable and
 * exposes the container, close button, list and title.
 */
public abstract class ActivityFoucusHistoryBinding extends ViewDataBinding {

    /**
     * The bindable variable is declared as ForgotViewModel. Generated subclasses store it, and
     * setViewModel is the only way it is assigned.
     */
    @Bindable
    protected ForgotViewModel mViewModel;
    // views
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView historyList;
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * Binds an existing view with the default binding component.
     *
     * @param view A View to process for data binding.
     */
    public static ActivityFoucusHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an existing view with the given binding component.
     *
     * @param view A View to process for data binding.
     * @param bindingComponent The binding component passed on to the binding.
     */
    @Deprecated
    public static ActivityFoucusHistoryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only if the view was inflated from activity_foucus_history. Binding any
        // other layout fails.
        return (ActivityFoucusHistoryBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_foucus_history);
    }
    /**
     * Inflates and binds the layout with the default binding component.
     *
     * @param inflater The <code>LayoutInflater</code> used to inflate the View.
     */
    @NonNull
    public static ActivityFoucusHistoryBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ActivityFoucusHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToContainer) {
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
    public static ActivityFoucusHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToContainer, @Nullable Object bindingComponent) {
        // With attachToContainer true, the inflated root is added to container right away.
        // Otherwise container only supplies layout params.
        return (ActivityFoucusHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_foucus_history, container, attachToContainer, bindingComponent);
    }
    /**
     * Inflates and binds the layout without a parent, with the given binding component.
     *
     * @param inflater The <code>LayoutInflater</code> used to inflate the View.
     * @param bindingComponent The binding component passed on to the binding.
     */
    @Deprecated
    @NonNull
    public static ActivityFoucusHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, root layout params from the XML are not applied.
        return (ActivityFoucusHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_foucus_history, null, false, bindingComponent);
    }

    @Nullable
    public ForgotViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable ForgotViewModel ViewModel);

    /**
     * Field order must match the casts in the Impl constructor. The local field count is the
     * number of observed fields the subclass reports.
     */
    protected ActivityFoucusHistoryBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , android.widget.ImageView closeButton
        , androidx.recyclerview.widget.RecyclerView historyList
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.closeButton = closeButton;
        this.historyList = historyList;
        this.titleView = titleView;
    }
}
