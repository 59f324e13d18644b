/*
 * Connects an observable Moment to the views of the anniversary screen. setMoment registers the
 * Moment for change callbacks, and both a new instance and its field changes set bits in
 * mDirtyFlags; requestRebind later runs executeBindings, which copies only the dirty groups of
 * values into the views. Bit 0x1 (the whole Moment) and 0x20 (a full invalidation) refresh every
 * bound view, while the name and note bits refresh one text view each. Position and view model are
 * stored but are not read while binding.
 */
package com.briverex.ticker.databinding;

import adapters.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.briverex.ticker.R;
import com.briverex.ticker.bean.Moment;
import com.briverex.ticker.ui.SpLiteView;
import com.briverex.ticker.ui.moment.DetailViewModel;
import com.briverex.ticker.ui.text.CountdownView;
import com.briverex.ticker.util.ext.MomentExtKt;

public class FragmentAnniversaryBindingImpl extends FragmentAnniversaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding expression get an index from this table: mapBindings puts them
        // in bindings[6] to bindings[13], after the root at 0 and the bound views at 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_root, 6);
        sViewsWithIds.put(R.id.img_moment, 7);
        sViewsWithIds.put(R.id.bg, 8);
        sViewsWithIds.put(R.id.line_left, 9);
        sViewsWithIds.put(R.id.line_right, 10);
        sViewsWithIds.put(R.id.splite, 11);
        sViewsWithIds.put(R.id.linear_countdown, 12);
        sViewsWithIds.put(R.id.countdown_view, 13);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public FragmentAnniversaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, one slot for each view index from 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentAnniversaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observed local fields; slot 0 is the Moment registered
        // in setMoment. The casts must follow the superclass parameter order exactly, because
        // swapping two TextView indices would compile but wire the wrong views.
        super(bindingComponent, root, 1
            , (View) bindings[8]
            , (ConstraintLayout) bindings[6]
            , (CountdownView) bindings[13]
            , (ShapeableImageView) bindings[7]
            , (LottieAnimationView) bindings[5]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ConstraintLayout) bindings[12]
            , (SpLiteView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        // mapBindings uses the layout's tags to find bound views, so once the array is built those
        // tags are cleared.
        this.lottieView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.tvDate.setTag(null);
        this.tvDays.setTag(null);
        this.tvLabel.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views show the Moment's values before any change
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x20, so this value makes all
                // views be rewritten.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 40, 45 and 22 leave variableSet false; a value of the wrong type for a
        // matched id makes the cast throw ClassCastException.
        if (40 == variableId) {
            setPosition((Integer) variable);
        }
        else if (45 == variableId) {
            setMoment((Moment) variable);
        }
        else if (22 == variableId) {
            setViewModel((DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMoment(@Nullable Moment Moment) {
        // Drops the listener on any previous Moment in slot 0 and listens to the new one, so its
        // property changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, Moment);
        this.moment = Moment;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings reread every Moment property, also when the
            // new value is null.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DetailViewModel ViewModel) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // does not read it.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        // Stored the same way as the view model, without a dirty bit or a rebind.
        this.mPosition = Position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so any other slot returns false and asks for no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onMomentChanged((Moment) object, fieldId);
        }
        return false;
    }
    // Bit 0x8 marks the name as dirty, bit 0x10 the note.
    private boolean onMomentChanged(Moment Moment, int fieldId) {
        // A field id of 0 reports that every property of the Moment changed, so it sets the same
        // 0x1 bit as replacing the instance. Returning true lets the base class schedule a rebind;
        // an unmatched field id returns false and the views stay as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under one lock means a change that arrives during this
        // pass sets fresh bits and is bound on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when moment is null: color 0, and mode 0, which leaves the title
        // regular weight.
        int momentImagePrimaryColor = 0;
        String momentNote = null;
        int momentAnniversaryMode = 0;
        String momentAnniversaryText = null;
        String momentName = null;
        Moment moment = this.moment;
        boolean booleanTitleBoolean = false;
        String stringDateStringAnniversaryText = null;

        // 0x39 is the union of every bit this class sets (0x1, 0x8, 0x10, 0x20), so the block is
        // skipped when none of them is dirty.
        if ((dirtyFlags & 0x39L) != 0) {
                // Only a replaced Moment or a full invalidation (0x21) recomputes the color, the
                // mode and both texts. Example: flags 0x8 fail this test and the 0x31 test but
                // pass 0x29, so only the name is read.
                if ((dirtyFlags & 0x21L) != 0) {

                        // With a null moment the color and mode keep their defaults, but the two
                        // MomentExtKt calls below still run and receive null.
                        if (moment != null) {
                            // read moment.imagePrimaryColor
                            momentImagePrimaryColor = moment.getImagePrimaryColor();
                            // read moment.anniversaryMode
                            momentAnniversaryMode = moment.getAnniversaryMode();
                        }
                        // read MomentExtKt.buildDateText(moment, false, false, false)
                        stringDateStringAnniversaryText = MomentExtKt.buildDateText(moment, false, false, false);
                        // read MomentExtKt.getAnniversaryText(moment, true, true)
                        momentAnniversaryText = MomentExtKt.getAnniversaryText(moment, true, true);
                        // read (moment.anniversaryMode) == (1)
                        booleanTitleBoolean = (momentAnniversaryMode) == (1);
                }
                // Rereads the note when the note bit, the whole Moment or a full invalidation is
                // dirty.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (moment != null) {
                            // read moment.note
                            momentNote = moment.getNote();
                        }
                }
                // 0x29 pairs the name bit with 0x1 and 0x20, so a note change alone skips this
                // read.
                if ((dirtyFlags & 0x29L) != 0) {

                        if (moment != null) {
                            // read moment.name
                            momentName = moment.getName();
                        }
                }
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // setBackgroundTintList exists only from API 21, so on older devices the Lottie view
            // keeps its untinted background.
            if (getBuildSdkInt() >= 21) {

                this.lottieView.setBackgroundTintList(Converters.convertColorToColorStateList(momentImagePrimaryColor));
            }
            TextViewBindingAdapter.setText(this.titleView, momentAnniversaryText);
            // The title is bold only when anniversaryMode equals 1; any other mode, or a null
            // moment, gives regular weight.
            BindingAdapters.setBold(this.titleView, booleanTitleBoolean);
            BindingAdapters.setTextOrGone(this.tvDate, stringDateStringAnniversaryText);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // tvDays shows the Moment's name and is written under the same 0x29 mask that read it.
            TextViewBindingAdapter.setText(this.tvDays, momentName);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // tvLabel receives the note under the same 0x31 mask that read it.
            BindingAdapters.setTextOrGone(this.tvLabel, momentNote);
        }
    }
}
