/*
 * Binds one Moment to the birthday card layout. setMoment, or a property change on the registered
 * Moment, sets bits in mDirtyFlags and asks for a rebind; executeBindings then takes and clears
 * those bits and refreshes only the views they cover. Bit 0x1 stands for the Moment itself, 0x2
 * for its name field, 0x4 for its note field and 0x8 for a full refresh. Bits from 0x10 upward are
 * set only inside executeBindings, to record which way a condition went. Every read and write of
 * mDirtyFlags happens under synchronized(this).
 */
package com.briverex.ticker.databinding;

import adapters.BindingAdapters;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.briverex.ticker.R;
import com.briverex.ticker.bean.Moment;
import com.briverex.ticker.util.ext.MomentExtKt;

public class FragmentBirthdayBindingImpl extends FragmentBirthdayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 to 6 are not listed here
     * because those views are found by their tags, so the array needs 21 slots in all.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.card_root, 7);
        sViewsWithIds.put(R.id.layout_header, 8);
        sViewsWithIds.put(R.id.img_moment, 9);
        sViewsWithIds.put(R.id.linear_date, 10);
        sViewsWithIds.put(R.id.tv_year_of_birth, 11);
        sViewsWithIds.put(R.id.tv_date_of_birth, 12);
        sViewsWithIds.put(R.id.linear_zodiac, 13);
        sViewsWithIds.put(R.id.tv_zodiac, 14);
        sViewsWithIds.put(R.id.linear_countdown, 15);
        sViewsWithIds.put(R.id.countdown_view, 16);
        sViewsWithIds.put(R.id.img_switch, 17);
        sViewsWithIds.put(R.id.dotted_line, 18);
        sViewsWithIds.put(R.id.lottie, 19);
        sViewsWithIds.put(R.id.img_balloon, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * Walks the inflated hierarchy once to fill a 21-slot array, indexed as in sViewsWithIds, and
     * hands the array to the private constructor.
     */
    public FragmentBirthdayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed up is the number of observable slots, matching the single registration slot 0
     * used by setMoment. Each cast must match the view type at that slot in the layout, or
     * construction throws ClassCastException.
     */
    private FragmentBirthdayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[7]
            , (com.briverex.ticker.ui.text.CountdownView) bindings[16]
            , (com.briverex.ticker.ui.DottedLineView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            );
        // The seven views at slots 0 to 6 were located through their tags, and those tags are
        // reset to null once the views are held in fields.
        this.imageMoment.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.nameText.setTag(null);
        this.countText.setTag(null);
        this.titleText.setTag(null);
        this.labelText.setTag(null);
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every bound view. This
        // replaces the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. Every mask tested in executeBindings (0xf, 0xd,
                // 0x9, 0xb) includes it, so each view group is rebound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or field change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 45 is accepted. Any other id leaves the binding unchanged and returns
        // false, so the caller can tell the value was not applied.
        if (45 == variableId) {
            setMoment((com.briverex.ticker.bean.Moment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMoment(@Nullable com.briverex.ticker.bean.Moment Moment) {
        // Moves the change listener at slot 0 to the new Moment, so later property changes of this
        // object come back through onFieldChange.
        updateRegistration(0, Moment);
        this.mMoment = Moment;
        synchronized(this) {
            // 0x1 dirties every view group, because masks 0xd, 0x9 and 0xb all include it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so any other slot is ignored and
                // returns false.
                return onChangeMoment((com.briverex.ticker.bean.Moment) object, fieldId);
        }
        return false;
    }
    // field 48 only refreshes the name binding, field 49 only the note binding
    private boolean onChangeMoment(com.briverex.ticker.bean.Moment Moment, int fieldId) {
        // fieldId 0 means the whole object changed. It is treated like a new Moment and dirties
        // everything through 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    // Example: a change to field 48 alone leaves dirtyFlags at 0x2. Since 0x2 &
                    // 0xb is nonzero, the title is rebound, while 0x2 & 0x9 and 0x2 & 0xd are 0,
                    // so the icon, labels and note are left as they are.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Unknown field ids return false, so nothing is rebound.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the same lock. A change that arrives during
            // binding therefore sets fresh bits that are kept for the next pass instead of being
            // wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mMoment is read once, so every value below comes from the same object even if setMoment
        // runs meanwhile.
        Moment moment = mMoment;
        java.lang.String momentNote = null;
        // With a null Moment these defaults stay: mode 0 counts as normal, date type 0 as not
        // zodiac, and name and note stay null.
        int momentAnniversaryMode = 0;
        int momentDateType = 0;
        boolean momentAnniversaryModeNormal = false;
        boolean momentAnniversaryModeBirthday = false;
        boolean momentDateTypeZodiac = false;
        Drawable ivMomentDrawable = null;
        int mboundView3TextRes = 0;
        java.lang.String momentName = null;
        boolean momentDateTypeZodiacBirthday = false;
        java.lang.String momentAnniversaryText = null;
        java.lang.String tvNameText = null;
        boolean tvNameZhVisible = false;

        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xdL) != 0) {

                        if (moment != null) {
                            momentNote = moment.getNote();
                        }
                }
                if ((dirtyFlags & 0x9L) != 0) {

                        if (moment != null) {
                            momentAnniversaryMode = moment.getAnniversaryMode();
                            momentDateType = moment.getDateType();
                        }

                        momentAnniversaryModeNormal = (momentAnniversaryMode) == (0);
                        momentAnniversaryModeBirthday = (momentAnniversaryMode) == (1);
                        momentDateTypeZodiac = (momentDateType) == (1);

                    // Of the branch bits set here, only 0x100 (mode not normal) and 0x800
                    // (birthday mode) are tested further down.
                    if(momentAnniversaryModeNormal) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                    if(momentAnniversaryModeBirthday) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x400L;
                    }
                    if(momentDateTypeZodiac) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }

                    // Example: mode 1 with date type 1 gives the cake drawable, the zodiac string,
                    // bit 0x100 so the anniversary text is built, and a visible countText. Mode 0
                    // gives the clock drawable, the living string as name text and a hidden
                    // countText.
                    ivMomentDrawable = AppCompatResources.getDrawable(imageMoment.getContext(), momentAnniversaryModeBirthday ? R.drawable.anim_cake : R.drawable.anim_clock);
                    mboundView3TextRes = momentDateTypeZodiac ? R.string.zodiac : R.string.horoscope;
                }
                if ((dirtyFlags & 0xbL) != 0) {

                        if (moment != null) {
                            momentName = moment.getName();
                        }
                }
        }

        if ((dirtyFlags & 0x800L) != 0) {
                momentDateTypeZodiacBirthday = (momentDateType) == (1);
        }
        if ((dirtyFlags & 0x100L) != 0) {
                // This is reached only when the mode is not normal. A null Moment leaves mode at
                // 0, so getAnniversaryText is never called here with a null Moment.
                momentAnniversaryText = MomentExtKt.getAnniversaryText(moment, true, true);
        }
        if ((dirtyFlags & 0x9L) != 0) {
                // the normal anniversary mode shows a fixed text instead of the anniversary text
                tvNameText = momentAnniversaryModeNormal ? nameText.getResources().getString(R.string.living) : momentAnniversaryText;
                // countText is shown only in birthday mode with date type 1, and every other
                // combination hides it.
                tvNameZhVisible = momentAnniversaryModeBirthday ? momentDateTypeZodiacBirthday : false;
        }

        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            // The four views that depend on mode or date type are written together under 0x9. That
            // mask is hit by the Moment bit or a full refresh, but not by name or note field
            // changes.
            ImageViewBindingAdapter.setImageDrawable(this.imageMoment, ivMomentDrawable);
            this.mboundView3.setText(mboundView3TextRes);
            TextViewBindingAdapter.setText(this.nameText, tvNameText);
            BindingAdapters.setVisible(this.countText, tvNameZhVisible);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, momentName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // momentNote is null here when there is no Moment or no note.
            BindingAdapters.setTextOrGone(this.labelText, momentNote);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
