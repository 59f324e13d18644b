/*
 * Holds typed references to the add screen's views plus the bindable Moment, and provides the
 * static entry points that inflate or bind that layout. Each entry point ends in the library's
 * bind or inflateInternal with R.layout.activity_add, using DataBindingUtil's default component
 * when none is given. Because the class is abstract, the object returned is a concrete subclass
 * that implements setMoment and performs the view updates. View references are final and assigned
 * once in the constructor, so they stay fixed for the binding's life.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.briverex.ticker.R;
import com.briverex.ticker.bean.Moment;

public abstract class ActivityAddBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ImageView btnSave;
    @NonNull
    public final ImageView iconAddTag;
    @NonNull
    public final ImageView iconAlarm;
    @NonNull
    public final ImageView iconDate;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView iconPeriod;
    @NonNull
    public final ImageView iconWidget;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView imgAutoDelete;
    @NonNull
    public final LinearLayout linearLayout6;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final RelativeLayout rippleImage;
    @NonNull
    public final RelativeLayout rltAddTag;
    @NonNull
    public final RelativeLayout rltAutoDelete;
    @NonNull
    public final RelativeLayout rltPeriod;
    @NonNull
    public final RelativeLayout rltPushToWidget;
    @NonNull
    public final SwitchMaterial switchPushToWidget;
    @NonNull
    public final TextView alertDescText;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final TextView dateTimeText;
    @NonNull
    public final TextView expiryActionText;
    /**
     * Text typed here is written back into the moment's name by the subclass's inverse listener;
     * noteEdit does the same for the note.
     */
    @NonNull
    public final EditText nameEdit;
    @NonNull
    public final EditText noteEdit;
    @NonNull
    public final TextView periodText;
    /**
     * Typed as ConstraintLayout, unlike the other rlt-prefixed containers, which are
     * RelativeLayout. Changing this view's type in the layout needs a matching change here and in
     * the subclass's cast.
     */
    @NonNull
    public final ConstraintLayout rltDate;
    @NonNull
    public final TextView startTimeText;
    @NonNull
    public final TextView tagsText;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    /**
     * Only the subclass assigns this, through setMoment, so that registration and rebinding happen
     * with every change; it stays null until then.
     */
    @Bindable
    protected Moment moment;
    @NonNull
    public final  ConstraintLayout layoutAlert;
    @NonNull
    public final ConstraintLayout layoutStartTime;
    @NonNull
    public final TextView labelDateText;

    /**
     * The parameters come in a different order from the field declarations, and callers pass views
     * by position. Reordering them would silently swap same-typed views, such as the many
     * ImageView and TextView arguments.
     */
    protected ActivityAddBinding(Object component, View view, int id, FrameLayout adContainer, ImageView btnBack, ImageView btnSave, ImageView iconAddTag, ImageView iconAlarm, ImageView iconWidget, ImageView imageView3, ImageView imgAutoDelete, ImageView backgroundImage, ConstraintLayout layoutAlert, ConstraintLayout layoutStartTime, LinearLayout linearLayout6, ImageView iconDate, ImageView iconImage, ImageView iconPeriod, NestedScrollView nestedScrollView, RelativeLayout rippleImage, TextView dateTimeText, EditText nameEdit, EditText noteEdit, TextView periodText, RelativeLayout rltAddTag, RelativeLayout rltAutoDelete, ConstraintLayout rltDate, RelativeLayout rltPeriod, RelativeLayout rltPushToWidget, SwitchMaterial switchPushToWidget, TextView textView2, TextView textView3, TextView alertDescText, TextView expiryActionText, TextView labelDateText, TextView startTimeText, TextView tagsText) {
        super(component, view, id);
        this.adContainer = adContainer;
        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.iconAddTag = iconAddTag;
        this.iconAlarm = iconAlarm;
        this.iconWidget = iconWidget;
        this.imageView3 = imageView3;
        this.imgAutoDelete = imgAutoDelete;
        this.backgroundImage = backgroundImage;
        this.layoutAlert = layoutAlert;
        this.layoutStartTime = layoutStartTime;
        this.linearLayout6 = linearLayout6;
        this.iconDate = iconDate;
        this.iconImage = iconImage;
        this.iconPeriod = iconPeriod;
        this.nestedScrollView = nestedScrollView;
        this.rippleImage = rippleImage;
        this.dateTimeText = dateTimeText;
        this.nameEdit = nameEdit;
        this.noteEdit = noteEdit;
        this.periodText = periodText;
        this.rltAddTag = rltAddTag;
        this.rltAutoDelete = rltAutoDelete;
        this.rltDate = rltDate;
        this.rltPeriod = rltPeriod;
        this.rltPushToWidget = rltPushToWidget;
        this.switchPushToWidget = switchPushToWidget;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.alertDescText = alertDescText;
        this.expiryActionText = expiryActionText;
        this.labelDateText = labelDateText;
        this.startTimeText = startTimeText;
        this.tagsText = tagsText;
    }

    /**
     * Implementations store the moment, mark it dirty and schedule a rebind. Null is accepted, and
     * the bound views are then filled with empty or zero values.
     */
    public abstract void setMoment(@Nullable Moment moment);

    /**
     * Returns the last value passed to setMoment, or null before any call.
     */
    @Nullable
    public Moment getMoment() {
        return moment;
    }

    /**
     * Binds an already inflated view. The cast expects the binding that belongs to activity_add.
     */
    public static ActivityAddBinding bindLayout(@NonNull View view) {
        return bindLayout(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated
     */
    @Deprecated
    public static ActivityAddBinding bindLayout(@NonNull View view, @Nullable Object component) {
        return (ActivityAddBinding) bind(component, view, R.layout.activity_add);
    }

    /**
     * Inflates without a parent, which is the same as passing null and false.
     */
    @NonNull
    public static ActivityAddBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes parent and attachToParent straight through to inflateInternal along with the default
     * component.
     */
    @NonNull
    public static ActivityAddBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateLayout(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated
     */
    @Deprecated
    @NonNull
    public static ActivityAddBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (ActivityAddBinding) inflateInternal(inflater, R.layout.activity_add, parent, attachToParent, component);
    }

    /**
     * @deprecated
     */
    @Deprecated
    @NonNull
    public static ActivityAddBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityAddBinding) inflateInternal(inflater, R.layout.activity_add, null, false, component);
    }
}
