/*
 * Declares the view handles of the overlap window layout (two close rows, the root LinearLayout
 * and a RecyclerView) and the static factories that inflate or bind that layout. Every factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.overlap_window.
 * Since the class is abstract, the object returned is a subclass that passes its views to the
 * protected constructor.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briverex.ticker.R;

public abstract class OverlapWindowBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout linearClose;

    @NonNull
    public final LinearLayout linearTemporarilyClosed;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;


    /**
     * The view fields are final and set only here; _localFieldCount tells the base class how many
     * observed values the subclass tracks.
     */
    protected OverlapWindowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout linearClose
        , LinearLayout linearTemporarilyClosed
        , LinearLayout rootLayout
        , RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearClose = linearClose;
        this.linearTemporarilyClosed = linearTemporarilyClosed;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static OverlapWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OverlapWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root is not attached to
        // any view group.
        return (OverlapWindowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.overlap_window, null, false, component);
    }

    @NonNull
    public static OverlapWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Supplies the default component, so this overload differs from the deprecated one only in
        // not taking a component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OverlapWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (OverlapWindowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.overlap_window, root, attachToRoot, component);
    }

    /**
     * Wraps a view of this layout that is already inflated instead of inflating a new one.
     */
    public static OverlapWindowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OverlapWindowBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (OverlapWindowBinding) ViewDataBinding.bind(component, view, R.layout.overlap_window);
    }
}
