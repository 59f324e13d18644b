/*
 * Declares the view handles and the moment variable for the item_overlap_moment layout, together
 * with static helpers that inflate or bind that layout. The simpler inflate and bindView overloads
 * add the default DataBindingComponent and call deprecated forms, which pass the layout id to the
 * library and cast the result to this type. A subclass stores the views once through the protected
 * constructor and implements setMoment.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;
import com.briverex.ticker.bean.Moment;
import com.briverex.ticker.ui.text.FontTextView;

public abstract class ItemOverlapMomentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout momentLayout;
    @NonNull
    public final RelativeLayout overlapLayout;
    @NonNull
    public final FontTextView titleText;
    @NonNull
    public final TextView noteText;
    /**
     * Holds the moment last given to setMoment; getMoment returns it unchanged, null until one is
     * set.
     */
    @Bindable
    protected Moment mMoment;
    /**
     * The views are stored as passed and stay fixed for the life of the binding.
     */
    protected ItemOverlapMomentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, RelativeLayout momentLayout, RelativeLayout overlapLayout,
        FontTextView titleText, TextView noteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.momentLayout = momentLayout;
        this.overlapLayout = overlapLayout;
        this.titleText = titleText;
        this.noteText = noteText;
    }
    public abstract void setMoment(@Nullable Moment Moment);
    @Nullable
    public Moment getMoment() {
        return mMoment;
    }
    @NonNull
    public static ItemOverlapMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component before forwarding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOverlapMomentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOverlapMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id passed here decides which binding inflateInternal builds, and the cast
        // relies on it.
        return (ItemOverlapMomentBinding)inflateInternal(inflater, R.layout.item_overlap_moment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ItemOverlapMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller places the returned root.
        return (ItemOverlapMomentBinding)inflateInternal(inflater, R.layout.item_overlap_moment, null, false, bindingComponent);
    }
    public static ItemOverlapMomentBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemOverlapMomentBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // bind wraps an already inflated view; the cast holds only for a view inflated from
        // item_overlap_moment.
        return (ItemOverlapMomentBinding)bind(bindingComponent, view, R.layout.item_overlap_moment);
    }
}
