package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.briverex.ticker.R;
import com.briverex.ticker.activity.AddActivity;
import com.briverex.ticker.bean.Moment;

import theme.ThemeColors;

/**
 * Binds a Moment to the add screen's views and writes edits in the two text fields back into it.
 * Pending work is a bit set in dirtyFlags. setMoment, and property changes routed through
 * onFieldChange to onMomentChanged, set bits and request a rebind. executeBindings later takes and
 * clears the bits under the lock and updates only the views whose mask matches. Bit 0x20, set by
 * invalidateAll from the constructor, forces a full pass that also installs the text watchers and
 * the theme background colour.
 */
public class ActivityAddBindingImpl extends ActivityAddBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.btn_back, 5);
        VIEW_ID_TO_INDEX.put(R.id.btn_save, 6);
        VIEW_ID_TO_INDEX.put(R.id.linearLayout6, 7);
        VIEW_ID_TO_INDEX.put(R.id.mNestedScrollView, 8);
        VIEW_ID_TO_INDEX.put(R.id.layout_start_time, 9);
        VIEW_ID_TO_INDEX.put(R.id.imageView3, 10);
        VIEW_ID_TO_INDEX.put(R.id.tv_start_time, 11);
        VIEW_ID_TO_INDEX.put(R.id.textView3, 12);
        VIEW_ID_TO_INDEX.put(R.id.rlt_date, 13);
        VIEW_ID_TO_INDEX.put(R.id.mIconDate, 14);
        VIEW_ID_TO_INDEX.put(R.id.tv_label_date, 15);
        VIEW_ID_TO_INDEX.put(R.id.mTvDateTime, 16);
        VIEW_ID_TO_INDEX.put(R.id.mRippleImage, 17);
        VIEW_ID_TO_INDEX.put(R.id.mIconImage, 18);
        VIEW_ID_TO_INDEX.put(R.id.rlt_period, 19);
        VIEW_ID_TO_INDEX.put(R.id.mIconPeriod, 20);
        VIEW_ID_TO_INDEX.put(R.id.rlt_add_tag, 21);
        VIEW_ID_TO_INDEX.put(R.id.icon_add_tag, 22);
        VIEW_ID_TO_INDEX.put(R.id.tv_tags, 23);
        VIEW_ID_TO_INDEX.put(R.id.layout_alert, 24);
        VIEW_ID_TO_INDEX.put(R.id.icon_alarm, 25);
        VIEW_ID_TO_INDEX.put(R.id.textView2, 26);
        VIEW_ID_TO_INDEX.put(R.id.tv_alert_desc, 27);
        VIEW_ID_TO_INDEX.put(R.id.rlt_auto_delete, 28);
        VIEW_ID_TO_INDEX.put(R.id.img_auto_delete, 29);
        VIEW_ID_TO_INDEX.put(R.id.tv_expiry_action, 30);
        VIEW_ID_TO_INDEX.put(R.id.rlt_push_to_widget, 31);
        VIEW_ID_TO_INDEX.put(R.id.icon_widget, 32);
        VIEW_ID_TO_INDEX.put(R.id.switch_push_to_widget, 33);
        VIEW_ID_TO_INDEX.put(R.id.adContainer, 34);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Copies nameEdit's text into moment.name on every text change; when no moment is set, the
     * edit is dropped rather than stored.
     */
    private InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of moment.name
            //         is moment.setName((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameEdit);
            // moment != null
            boolean momentJavaLangObjectNull = false;
            // moment
            Moment moment = ActivityAddBindingImpl.this.moment;

            momentJavaLangObjectNull = (moment) != (null);
            if (momentJavaLangObjectNull) {


                moment.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back as nameListener, from noteEdit into moment.note.
     */
    private InverseBindingListener noteListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of moment.note
            //         is moment.setNote((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(noteEdit);
            // moment
            Moment moment = ActivityAddBindingImpl.this.moment;
            // moment != null
            boolean momentJavaLangObjectNull = false;

            momentJavaLangObjectNull = (moment) != (null);
            if (momentJavaLangObjectNull) {


                moment.setNote(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Pending-work bits: 0x1 moment replaced, 0x2 image, 0x4 name, 0x8 note, 0x10 periodType, 0x20
     * full rebind. The field starts as all ones until the constructor's invalidateAll narrows it
     * to 0x20.
     */
    private long dirtyFlags = -1L;

    public ActivityAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 35 slots, covering indices 0 to 34 as read below, and fills them from the view
        // hierarchy.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, INCLUDES, VIEW_ID_TO_INDEX));
    }

    private ActivityAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, only slot 0, which setMoment registers. The
        // bindings indices must line up with the parent constructor's parameter order; for
        // example, backgroundImage comes from slot 1 and adContainer from slot 34.
        super(bindingComponent, root, 1, (FrameLayout) bindings[34], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[22], (ImageView) bindings[25], (ImageView) bindings[32], (ImageView) bindings[10], (ImageView) bindings[29], (ImageView) bindings[1], (ConstraintLayout) bindings[24], (ConstraintLayout) bindings[9], (LinearLayout) bindings[7], (ImageView) bindings[14], (ImageView) bindings[18], (ImageView) bindings[20], (NestedScrollView) bindings[8], (RelativeLayout) bindings[17], (TextView) bindings[16], (EditText) bindings[2], (EditText) bindings[3], (TextView) bindings[4], (RelativeLayout) bindings[21], (RelativeLayout) bindings[28], (ConstraintLayout) bindings[13], (RelativeLayout) bindings[19], (RelativeLayout) bindings[31], (SwitchMaterial) bindings[33], (TextView) bindings[26], (TextView) bindings[12], (TextView) bindings[27], (TextView) bindings[30], (TextView) bindings[15], (TextView) bindings[11], (TextView) bindings[23]);
        // Clears the tags on the bound views and the root, then setRootTag links the root back to
        // this binding.
        this.backgroundImage.setTag(null);
        this.nameEdit.setTag(null);
        this.noteEdit.setTag(null);
        this.periodText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops any other bits. Nothing is lost, because every
            // read mask below includes 0x20.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the gap between setMoment and the next
            // executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 45 is the id this binding uses for the moment variable, matching notifyPropertyChanged
        // below. Any other id is reported as not set.
        if (45 == variableId) {
            setMoment((com.briverex.ticker.bean.Moment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMoment(@Nullable Moment Moment) {
        // Moves the change registration from the previous moment to this one, so that its later
        // property changes reach onFieldChange.
        updateRegistration(0, Moment);
        this.moment = Moment;
        synchronized (this) {
            // Bit 0x1 is in every read mask, so a new moment refreshes all four bound views.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the moment registered in setMoment; no other slot is observed.
                return onMomentChanged((Moment) object, fieldId);
        }
        return false;
    }

    // Maps a changed property id of the moment to its dirty flag
    private boolean onMomentChanged(Moment Moment, int fieldId) {
        // Id 0 sets the same bit as replacing the moment, so every bound view is refreshed. Each
        // id below refreshes one view; for example, 49 sets 0x8, and only the note mask 0x29
        // contains that bit.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 32) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 49) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 50) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits inside the lock means a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String momentImage = null;
        int momentPeriodType = 0;
        java.lang.String momentNote = null;
        java.lang.String momentName = null;
        com.briverex.ticker.bean.Moment Moment = this.moment;
        int backgroundColor = 0;

        // 0x3f covers all six bits. With a null moment, the locals keep null and 0, and those
        // defaults are still pushed to the views, clearing them.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Each mask is the property's own bit plus 0x1 and 0x20; for periodType, 0x10 | 0x1 |
            // 0x20 = 0x31.
            if (((dirtyFlags & 0x31L) != 0)) {

                if (Moment != null) {
                    // read Moment.periodType
                    momentPeriodType = Moment.getPeriodType();
                }
            }
            if (((dirtyFlags & 0x29L) != 0)) {

                if (Moment != null) {
                    // read Moment.note
                    momentNote = Moment.getNote();
                }
            }
            if (((dirtyFlags & 0x25L) != 0)) {

                if (Moment != null) {
                    // read Moment.name
                    momentName = Moment.getName();
                }
            }
            if (((dirtyFlags & 0x23L) != 0)) {

                if (Moment != null) {
                    // read Moment.image
                    momentImage = Moment.getImage();
                }
            }
        }
        // The theme colour is read only on a full pass, so a later change to it shows only after
        // invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            backgroundColor = ThemeColors.BACKGROUND_COLOR;
        }
        if ((dirtyFlags & 0x20L) != 0) {
            ViewBindingAdapter.setBackground(this.backgroundImage, Converters.convertColorToDrawable(backgroundColor));
            // The watchers are attached once, on the full pass, and report through nameListener
            // and noteListener. Those write into whichever moment is current when the text
            // changes.
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, nameListener);
            TextViewBindingAdapter.setTextWatcher(this.noteEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, noteListener);
        }
        // The image string and the integer period type are rendered through static helpers on
        // AddActivity.
        if ((dirtyFlags & 0x23L) != 0) {

            AddActivity.setBackgroundImage(this.backgroundImage, momentImage);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.nameEdit, momentName);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.noteEdit, momentNote);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            AddActivity.setPeriodText(this.periodText, momentPeriodType);
        }
    }

}
