/*
 * Declares the view handles of the load-more layout, a loading row with a progress bar and text,
 * three frames for the fail, complete and end states, and a prompt text. It also declares the
 * static factories that inflate or bind R.layout.view_load_more. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The class is abstract, so a subclass
 * supplies the views through the protected constructor.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

public abstract class ViewLoadMoreBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout loadCompleteView;

    @NonNull
    public final FrameLayout loadEndView;

    @NonNull
    public final FrameLayout loadFailView;

    @NonNull
    public final LinearLayout loadingView;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final TextView loadingText;

    @NonNull
    public final TextView promptText;


    /**
     * The seven fields are final and set only here; _localFieldCount tells the base class how many
     * observed values the subclass tracks.
     */
    protected ViewLoadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout loadCompleteView
        , FrameLayout loadEndView
        , FrameLayout loadFailView
        , LinearLayout loadingView
        , ProgressBar loadingProgress
        , TextView loadingText
        , TextView promptText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadCompleteView = loadCompleteView;
        this.loadEndView = loadEndView;
        this.loadFailView = loadFailView;
        this.loadingView = loadingView;
        this.loadingProgress = loadingProgress;
        this.loadingText = loadingText;
        this.promptText = promptText;
    }

    @NonNull
    public static ViewLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the footer root comes back detached.
        return (ViewLoadMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_load_more, null, false, component);
    }

    @NonNull
    public static ViewLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passes the default component on to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (ViewLoadMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_load_more, root, attachToRoot, component);
    }

    /**
     * Wraps an already inflated view of this layout instead of inflating a new one.
     */
    public static ViewLoadMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewLoadMoreBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ViewLoadMoreBinding) ViewDataBinding.bind(component, view, R.layout.view_load_more);
    }
}
