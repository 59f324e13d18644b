/*
 * Declares the view handles and the moment variable for the item_moment_progress_expand layout,
 * and the static ways to obtain a binding for it. The non-deprecated inflate and bindView
 * overloads add the default DataBindingComponent and forward to deprecated forms. Those forms pass
 * this layout id to inflateInternal or bind and cast the result. A subclass fills the final view
 * fields through the protected constructor and implements setMoment.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rtugeek.percentprogressbar.CircularPercentProgressBar;
import com.briverex.ticker.R;
import com.briverex.ticker.bean.Moment;
import com.briverex.ticker.ui.StateEasySwipeLayout;
import com.briverex.ticker.ui.text.CountdownView;

public abstract class ItemMomentProgressExpandBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardMoment;
    @NonNull
    public final CountdownView countdownView;
    @NonNull
    public final ImageView collapseImage;
    @NonNull
    public final ImageView thumbImage;
    @NonNull
    public final ImageView shareImage;
    @NonNull
    public final LinearLayout timeLayout;
    @NonNull
    public final CircularPercentProgressBar progressBar;
    @NonNull
    public final StateEasySwipeLayout swipeLayout;
    @NonNull
    public final TextView startDateText;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView noteText;
    /**
     * Stores the moment last given to setMoment and is read back by getMoment; it is null until
     * one is set.
     */
    @Bindable
    protected Moment mMoment;
    /**
     * Stores each view exactly as passed; the argument order must match the order the subclass
     * uses when it casts its mapped views.
     */
    protected ItemMomentProgressExpandBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CardView cardMoment, CountdownView countdownView,
        ImageView collapseImage, ImageView thumbImage, ImageView shareImage,
        LinearLayout timeLayout, CircularPercentProgressBar progressBar,
        StateEasySwipeLayout swipeLayout, TextView startDateText, TextView progressText,
        TextView titleText, TextView noteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardMoment = cardMoment;
        this.countdownView = countdownView;
        this.collapseImage = collapseImage;
        this.thumbImage = thumbImage;
        this.shareImage = shareImage;
        this.timeLayout = timeLayout;
        this.progressBar = progressBar;
        this.swipeLayout = swipeLayout;
        this.startDateText = startDateText;
        this.progressText = progressText;
        this.titleText = titleText;
        this.noteText = noteText;
    }
    public abstract void setMoment(@Nullable Moment Moment);
    @Nullable
    public Moment getMoment() {
        return mMoment;
    }
    @NonNull
    public static ItemMomentProgressExpandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component so the caller need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMomentProgressExpandBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces an unattached root, because the forwarded call passes no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMomentProgressExpandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id here must agree with the cast target, or the cast fails at run time.
        return (ItemMomentProgressExpandBinding)inflateInternal(inflater, R.layout.item_moment_progress_expand, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ItemMomentProgressExpandBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null root and attachToRoot false mean the caller is responsible for adding the
        // returned root to a parent.
        return (ItemMomentProgressExpandBinding)inflateInternal(inflater, R.layout.item_moment_progress_expand, null, false, bindingComponent);
    }
    public static ItemMomentProgressExpandBinding bindView(@NonNull View view) {
        // Uses the default component to wrap a view that is already inflated.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMomentProgressExpandBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from item_moment_progress_expand.
        return (ItemMomentProgressExpandBinding)bind(bindingComponent, view, R.layout.item_moment_progress_expand);
    }
}
