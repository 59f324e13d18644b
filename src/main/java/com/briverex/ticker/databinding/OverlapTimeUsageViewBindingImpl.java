/*
 * Keeps the overlap time-usage card in step with an OverlapTimeUsageViewModel. setViewModel and
 * the change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * reads those bits, fetches the affected values again from the view model and writes them to the
 * views. Five LiveData values (show-buttons flag, clock status, time text, color item, moment) and
 * the current Moment object are observed as local fields 0 to 5, and each is registered again
 * whenever its section is recomputed. The clock status alone decides which image buttons are
 * visible and which icon imageView6 shows, and each button's click goes through onViewClicked to a
 * view-model method.
 */
package com.briverex.ticker.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.briverex.ticker.R;
import com.briverex.ticker.bean.Moment;
import com.briverex.ticker.ui.focus.FocusItem;
import com.briverex.ticker.ui.overlap.OverlapTimeUsageViewModel;

import adapters.BindingAdapters;

public class OverlapTimeUsageViewBindingImpl extends OverlapTimeUsageViewBinding implements com.briverex.ticker.generated.callback.ClickCallback.ClickCallbackListener {

    /**
     * Both lookup tables are null: this layout includes no other layout, and none of its 12 slots
     * is looked up through an id table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView momentNameText;
    @NonNull
    private final android.widget.TextView titleText;
    /**
     * One listener per image button, built once in the constructor and attached in
     * executeBindings. Each is a ClickCallback holding this binding and an id that onViewClicked
     * switches on: imageView4 1, imageView7 2, imageView1 3, imageView5 4, imageView6 5,
     * imageView2 6, imageView3 7.
     */
    @Nullable
    private final android.view.View.OnClickListener imageView2ClickListener;
    @Nullable
    private final android.view.View.OnClickListener imageView7ClickListener;
    @Nullable
    private final android.view.View.OnClickListener imageView3ClickListener;
    @Nullable
    private final android.view.View.OnClickListener imageView1ClickListener;
    @Nullable
    private final android.view.View.OnClickListener imageView5ClickListener;
    @Nullable
    private final android.view.View.OnClickListener imageView6ClickListener;
    @Nullable
    private final android.view.View.OnClickListener imageView4ClickListener;

    /**
     * Collects the 12 bound views of the root into an array and hands it to the private
     * constructor, which casts each slot to its view type.
     */
    public OverlapTimeUsageViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private OverlapTimeUsageViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed as the local field count matches the observed ids 0 to 5 handled in
        // onFieldChange; slot 0 is the CardView and slot 4 the FlexboxLayout.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.google.android.flexbox.FlexboxLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Clears the tag that mapBindings matched each view on, so the tag no longer marks the
        // view once mapping is done.
        this.imageView1.setTag(null);
        this.imageView2.setTag(null);
        this.imageView3.setTag(null);
        this.imageView4.setTag(null);
        this.imageView5.setTag(null);
        this.imageView6.setTag(null);
        this.imageView7.setTag(null);
        this.rootLayout.setTag(null);
        this.flexboxLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.momentNameText = (android.widget.TextView) bindings[2];
        this.momentNameText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        // Links this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        imageView2ClickListener = new com.briverex.ticker.generated.callback.ClickCallback(this, 6);
        imageView7ClickListener = new com.briverex.ticker.generated.callback.ClickCallback(this, 2);
        imageView3ClickListener = new com.briverex.ticker.generated.callback.ClickCallback(this, 7);
        imageView1ClickListener = new com.briverex.ticker.generated.callback.ClickCallback(this, 3);
        imageView5ClickListener = new com.briverex.ticker.generated.callback.ClickCallback(this, 4);
        imageView6ClickListener = new com.briverex.ticker.generated.callback.ClickCallback(this, 5);
        imageView4ClickListener = new com.briverex.ticker.generated.callback.ClickCallback(this, 1);
        // Marks everything dirty, so the first executeBindings attaches the click listeners and
        // computes every section.
        invalidateAll();
    }

    /**
     * Setting only bit 0x100 is enough to redo everything, because every section mask in
     * executeBindings (0x141, 0x142, 0x144, 0x148, 0x1f0 and 0x100) contains it. Any pending bits
     * it overwrites are covered by those masks anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit set by a change callback, setViewModel or invalidateAll is still
     * waiting for executeBindings, which clears them all at once.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 74, the view model, is accepted; any other id returns false and changes
     * nothing. A null value is still passed on to setViewModel and stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 74: the viewModel variable
        if (74 == variableId) {
            setViewModel((com.briverex.ticker.ui.overlap.OverlapTimeUsageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is in every value section's mask, so the next pass reads all five LiveData values
     * from the new model and moves the observers onto them. notifyPropertyChanged lets observers
     * of this binding see the variable change.
     */
    @Override
    public void setViewModel(@Nullable com.briverex.ticker.ui.overlap.OverlapTimeUsageViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    /**
     * Sends a change on observed field 0 to 5 to the handler that sets that field's dirty bit.
     * Returning true tells the base class a rebind is needed; an unknown field id returns false,
     * so no rebind is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeStatus((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeCurrentItem((androidx.lifecycle.LiveData<com.briverex.ticker.ui.focus.FocusItem>) object, fieldId);
            case 4 :
                return onChangeMomentData((androidx.lifecycle.LiveData<com.briverex.ticker.bean.Moment>) object, fieldId);
            case 5 :
                return onChangeMoment((com.briverex.ticker.bean.Moment) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 is the show-buttons LiveData: a whole-value change (fieldId 0) sets 0x1, which
     * refreshes the flexbox visibility. The next three handlers follow the same pattern for fields
     * 1 to 3 with bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeLoading(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(androidx.lifecycle.LiveData<java.lang.Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.lifecycle.LiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentItem(androidx.lifecycle.LiveData<com.briverex.ticker.ui.focus.FocusItem> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 4 is the Moment LiveData itself; its bit 0x10 belongs only to the 0x1f0 mask, so a new
     * Moment value refreshes just the moment name.
     */
    private boolean onChangeMomentData(androidx.lifecycle.LiveData<com.briverex.ticker.bean.Moment> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 5 is the Moment object itself rather than a LiveData, so besides a whole-value change
     * (0x20) it can report a single property; property 48 sets 0x80. Both bits are in the 0x1f0
     * mask, so either one refreshes the moment name.
     */
    private boolean onChangeMoment(com.briverex.ticker.bean.Moment Moment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each block below recomputes and writes only the views whose mask overlaps the dirty bits
     * taken at the start of this pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. A change that arrives while the views are
        // being written sets new bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so every section in this pass uses the same instance even
        // if setViewModel runs meanwhile.
        OverlapTimeUsageViewModel viewModel = this.viewModel;
        boolean imageView6Visible = true;
        String momentName = null;
        boolean loading;
        int status;
        Drawable playPauseDrawable;
        String title;
        int backgroundColor;
        int textColor;
        boolean statusIs0;
        boolean statusIs2;
        boolean statusIs3;
        boolean statusNot2;

        // 0x1ff covers every bit a caller can set. If none is set, all values fall to the defaults
        // in the else branch and none of the view writes below runs.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x141L) != 0) {
                // Mask 0x141 is the loading bit plus the view-model and invalidate bits.
                // Registering field 0 again moves the observer to the current model's LiveData, or
                // drops it when the model is null. safeUnbox turns a null or unset value into
                // false.
                LiveData<Boolean> viewModelLoading = (viewModel != null) ? viewModel.getShowButtons() : null;
                updateLiveDataRegistration(0, viewModelLoading);
                loading = ViewDataBinding.safeUnbox((viewModelLoading != null) ? viewModelLoading.getValue() : null);
            } else {
                loading = false;
            }
            if ((dirtyFlags & 0x142L) != 0) {
                LiveData<Integer> viewModelStatus = (viewModel != null) ? viewModel.getClockStatus() : null;
                updateLiveDataRegistration(1, viewModelStatus);
                // A null model or unset status unboxes to 0, which then counts as status 0 below:
                // pause icon, imageView5 shown.
                status = ViewDataBinding.safeUnbox((viewModelStatus != null) ? viewModelStatus.getValue() : null);
                statusIs0 = status == 0;
                statusIs2 = status == 2;
                statusIs3 = status == 3;
                statusNot2 = status != 2;
                // The bits 0x200 to 0x4000 go only into the local copy and record the results of
                // the three status tests for the visibility steps after this block; no setter in
                // this class puts them into mDirtyFlags.
                if ((dirtyFlags & 0x142L) != 0) {
                    dirtyFlags |= statusIs0 ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x142L) != 0) {
                    if (statusIs2) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x142L) != 0) {
                    if (statusNot2) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // The pause icon is chosen only for status 0; every other status, unknown values
                // included, gets the play icon.
                playPauseDrawable = AppCompatResources.getDrawable(this.imageView6.getContext(),
                        statusIs0 ? R.drawable.ic_pause : R.drawable.ic_play);
            } else {
                playPauseDrawable = null;
                status = 0;
                statusIs0 = false;
                statusIs2 = false;
                statusIs3 = false;
                statusNot2 = false;
            }
            if ((dirtyFlags & 0x144L) != 0) {
                LiveData<String> viewModelTitle = (viewModel != null) ? viewModel.getTime() : null;
                updateLiveDataRegistration(2, viewModelTitle);
                // The time string is passed on unchanged; a null model or value gives the title
                // null text.
                title = (viewModelTitle != null) ? viewModelTitle.getValue() : null;
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x148L) != 0) {
                // Background and text color both come from the one FocusItem, so they are always
                // read from the same item.
                LiveData<FocusItem> viewModelCurrentItem = (viewModel != null) ? viewModel.getColor() : null;
                updateLiveDataRegistration(3, viewModelCurrentItem);
                FocusItem currentItem = (viewModelCurrentItem != null) ? viewModelCurrentItem.getValue() : null;
                if (currentItem != null) {
                    backgroundColor = currentItem.getBackgroundColor();
                    textColor = currentItem.getTextColor();
                } else {
                    // With no model or no item both colors become 0, the fully transparent color
                    // int, so the two texts are drawn transparent until an item arrives.
                    textColor = 0;
                    backgroundColor = 0;
                }
            } else {
                textColor = 0;
                backgroundColor = 0;
            }
            // Mask 0x1f0 holds the Moment LiveData bit, the Moment's own bits 0x20 and 0x80, and
            // the model and invalidate bits. A new Moment, a change inside it or a new model all
            // lead here.
            if ((dirtyFlags & 0x1f0L) != 0) {
                LiveData<Moment> viewModelMoment = (viewModel != null) ? viewModel.getMoment() : null;
                updateLiveDataRegistration(4, viewModelMoment);
                Moment moment = (viewModelMoment != null) ? viewModelMoment.getValue() : null;
                // Registers the current Moment as field 5 so its own change reports reach
                // onChangeMoment. A null Moment drops the old registration and leaves momentName
                // null.
                updateRegistration(5, moment);
                if (moment != null) {
                    momentName = moment.getName();
                }
            }
        } else {
            momentName = null;
            title = null;
            playPauseDrawable = null;
            loading = false;
            status = 0;
            statusIs0 = false;
            statusIs2 = false;
            textColor = 0;
            backgroundColor = 0;
            statusNot2 = false;
            statusIs3 = false;
        }
        // 0x200L is only set when the status is not 2, 0x1000L only when it is not 2
        boolean statusIs1 = (dirtyFlags & 0x200L) != 0 && status == 1;
        boolean imageView7Visible = (dirtyFlags & 0x1000L) != 0 && status != 3;
        // Outcomes for the writes below: status 0 shows imageView5 and imageView7; 1 shows
        // imageView6 and imageView7; 2 shows imageView4 and imageView6, because imageView6Visible
        // keeps its initial true; 3 shows imageView1 and imageView2; any other value shows only
        // imageView7. Example for status 1: bits 0x200 and 0x1000 are set, so statusIs1 and
        // imageView7Visible are both true, and neither override below changes them.
        if ((dirtyFlags & 0x142L) != 0) {
            if (!statusIs2) {
                imageView6Visible = statusIs1;
            }
            if (!statusNot2) {
                imageView7Visible = false;
            }
        } else {
            // These values are never applied, because the writes that use them sit behind the same
            // 0x142 mask.
            imageView7Visible = false;
            imageView6Visible = false;
        }
        // Listeners are attached only on a full invalidate, which the constructor triggers. A new
        // view model needs no new listeners, because onViewClicked reads viewModel at click time.
        if ((dirtyFlags & 0x100L) != 0) {
            this.imageView1.setOnClickListener(imageView1ClickListener);
            this.imageView2.setOnClickListener(imageView2ClickListener);
            this.imageView3.setOnClickListener(imageView3ClickListener);
            this.imageView4.setOnClickListener(imageView4ClickListener);
            this.imageView5.setOnClickListener(imageView5ClickListener);
            this.imageView6.setOnClickListener(imageView6ClickListener);
            this.imageView7.setOnClickListener(imageView7ClickListener);
        }
        // imageView3 has no visibility rule here; only its click listener is bound.
        if ((dirtyFlags & 0x142L) != 0) {
            BindingAdapters.setVisible(this.imageView1, statusIs3);
            BindingAdapters.setVisible(this.imageView2, statusIs3);
            BindingAdapters.setVisible(this.imageView4, statusIs2);
            BindingAdapters.setVisible(this.imageView5, statusIs0);
            ImageViewBindingAdapter.setImageDrawable(this.imageView6, playPauseDrawable);
            BindingAdapters.setVisible(this.imageView6, imageView6Visible);
            BindingAdapters.setVisible(this.imageView7, imageView7Visible);
        }
        // setVisible receives true only when the show-buttons value is true; a null value arrives
        // as false.
        if ((dirtyFlags & 0x141L) != 0) {
            BindingAdapters.setVisible(this.flexboxLayout, loading);
        }
        // The one color item styles the card root and both texts in the same pass.
        if ((dirtyFlags & 0x148L) != 0) {
            BindingAdapters.setBackgroundColor(this.rootLayout, backgroundColor);
            this.momentNameText.setTextColor(textColor);
            this.titleText.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x1f0L) != 0) {
            TextViewBindingAdapter.setText(this.momentNameText, momentName);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
    // callback impls
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // Switches on the id given to each ClickCallback in the constructor. Ids 6 and 2
        // (imageView2, imageView7) stop the focus service; 3 and 1 (imageView1, imageView4) start
        // it; 7 (imageView3) starts the focus activity; 4 and 5 (imageView5, imageView6) toggle
        // the clock. A click while no view model is set does nothing, and so does an unknown id.
        switch(sourceId) {
            case 6 : {
                // localize variables for thread safety
                // viewModel
                com.briverex.ticker.ui.overlap.OverlapTimeUsageViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.stopFocusService();
                }
                break;
            }
            case 2 : {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.briverex.ticker.ui.overlap.OverlapTimeUsageViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.stopFocusService();
                }
                break;
            }
            case 7 : {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.briverex.ticker.ui.overlap.OverlapTimeUsageViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.startFocusActivity();
                }
                break;
            }
            case 3 : {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.briverex.ticker.ui.overlap.OverlapTimeUsageViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.startFocusService();
                }
                break;
            }
            case 4 : {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.briverex.ticker.ui.overlap.OverlapTimeUsageViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.toggleClock();
                }
                break;
            }
            case 5 : {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.briverex.ticker.ui.overlap.OverlapTimeUsageViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.toggleClock();
                }
                break;
            }
            case 1 : {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.briverex.ticker.ui.overlap.OverlapTimeUsageViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.startFocusService();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel loading
        0x2L: viewModel status
        0x4L: viewModel title
        0x8L: viewModel current item
        0x10L: viewModel moment
        0x20L: moment value
        0x40L: viewModel
        0x80L: moment property 48
        0x100L: invalidate all
        0x200L / 0x400L: status == 2 false / true
        0x800L / 0x1000L: status != 2 false / true
        0x2000L / 0x4000L: status == 0 false / true
    flag mapping end*/
}
