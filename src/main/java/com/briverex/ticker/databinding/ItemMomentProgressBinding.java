/*
 * Declares the view handles and the moment variable for the item_moment_progress layout, together
 * with the static ways to obtain a binding for it. Every inflate and bindView overload funnels
 * into a deprecated form that passes this layout id to the library's inflateInternal or bind and
 * casts the result to this type. A concrete subclass supplies setMoment and fills the final view
 * fields once through the protected constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rtugeek.percentprogressbar.CircularPercentProgressBar;
import com.briverex.ticker.R;
import com.briverex.ticker.bean.Moment;
import com.briverex.ticker.ui.StateEasySwipeLayout;

public abstract class ItemMomentProgressBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardMoment;
    @NonNull
    public final Group groupText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final CircularPercentProgressBar progressBar;
    @NonNull
    public final ConstraintLayout projectItemLayout;
    @NonNull
    public final StateEasySwipeLayout swipeLayout;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView noteText;
    /**
     * Holds the bound moment; setMoment in the subclass writes it, and getMoment returns it
     * unchanged, null until one is set.
     */
    @Bindable
    protected Moment mMoment;
    /**
     * _localFieldCount tells the base class how many observable slots to track; the views arrive
     * already cast from the mapped view array and are stored as given.
     */
    protected ItemMomentProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardMoment, Group groupText, ImageView imageView,
        CircularPercentProgressBar progressBar, ConstraintLayout projectItemLayout,
        StateEasySwipeLayout swipeLayout, TextView timeText, TextView nameText, TextView noteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardMoment = cardMoment;
        this.groupText = groupText;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.projectItemLayout = projectItemLayout;
        this.swipeLayout = swipeLayout;
        this.timeText = timeText;
        this.nameText = nameText;
        this.noteText = noteText;
    }
    public abstract void setMoment(@Nullable Moment Moment);
    @Nullable
    public Moment getMoment() {
        return mMoment;
    }
    @NonNull
    public static ItemMomentProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMomentProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root view is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMomentProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes inflateInternal built the binding for item_moment_progress, which the
        // layout id passed here selects.
        return (ItemMomentProgressBinding)inflateInternal(inflater, R.layout.item_moment_progress, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ItemMomentProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing a null root with attachToRoot false leaves the new root without a parent and
        // without parent layout parameters.
        return (ItemMomentProgressBinding)inflateInternal(inflater, R.layout.item_moment_progress, null, false, bindingComponent);
    }
    public static ItemMomentProgressBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMomentProgressBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // bind attaches a binding to a view that was already inflated; the cast holds only if that
        // view came from item_moment_progress.
        return (ItemMomentProgressBinding)bind(bindingComponent, view, R.layout.item_moment_progress);
    }
}
