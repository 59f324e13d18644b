/*
 * Keeps the focus screen's views in step with a Moment and with the bean held in the view model's
 * LiveData, tracked through a bit set of dirty flags. Setters and field-change callbacks OR bits
 * into mDirtyFlags and request a rebind. executeBindings then snapshots and clears the bits and
 * recomputes only the values whose masks match. It pushes those values into the text views, the
 * background image and four nested data-card bindings, then runs those nested bindings. Bit 0x8000
 * is set by invalidateAll and appears in every mask, so it forces a full refresh. Lifecycle owner,
 * invalidation and pending checks are all forwarded to the four cards.
 */
package com.briverex.ticker.databinding;

import adapters.BindingAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.briverex.ticker.R;
import com.briverex.ticker.bean.Moment;
import com.briverex.ticker.ui.focus.FocusViewModel;

public class ActivityFocusBindingImpl extends com.briverex.ticker.databinding.ActivityFocusBinding {

    @Nullable
    private static final com.briverex.ticker.databinding.ActivityFocusBindingImpl.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        // 23 slots in total: slot 4 holds the four card includes at slots 5, 6, 7 and 22, and slots 8
        // to 21 are filled from viewIdMap.
        includedLayouts = new com.briverex.ticker.databinding.ActivityFocusBindingImpl.IncludedLayouts(23);
        includedLayouts.setIncludes(4, 
            new String[] {"layout_focus_data_card", "layout_focus_data_card", "layout_focus_data_card", "layout_focus_data_card"},
            new int[] {5, 6, 7, 22},
            new int[] {com.briverex.ticker.R.layout.layout_focus_data_card,
                com.briverex.ticker.R.layout.layout_focus_data_card,
                com.briverex.ticker.R.layout.layout_focus_data_card,
                com.briverex.ticker.R.layout.layout_focus_data_card});
        // Views listed here are found by id; slots 1 to 4 and the card slots are absent, so
        // mapBindings locates them through the layout's binding tags and the include table.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(com.briverex.ticker.R.id.iv_album, 8);
        viewIdMap.put(com.briverex.ticker.R.id.fab, 9);
        viewIdMap.put(com.briverex.ticker.R.id.appbar, 10);
        viewIdMap.put(com.briverex.ticker.R.id.btn_back, 11);
        viewIdMap.put(com.briverex.ticker.R.id.btn_edit, 12);
        viewIdMap.put(com.briverex.ticker.R.id.btn_share, 13);
        viewIdMap.put(com.briverex.ticker.R.id.container, 14);
        viewIdMap.put(com.briverex.ticker.R.id.tv_usage_chart_val, 15);
        viewIdMap.put(com.briverex.ticker.R.id.chart, 16);
        viewIdMap.put(com.briverex.ticker.R.id.focus_calendar_container, 17);
        viewIdMap.put(com.briverex.ticker.R.id.layout_data, 18);
        viewIdMap.put(com.briverex.ticker.R.id.tv_statistics, 19);
        viewIdMap.put(com.briverex.ticker.R.id.magic_indicator, 20);
        viewIdMap.put(com.briverex.ticker.R.id.chart_pager, 21);
    }
    /**
     * The bits are: 0x1 moment, 0x2 recordCard, 0x4 the LiveData, 0x8 its current bean, 0x10
     * timeCard and 0x20 the FocusViewBean slot. 0x80 is viewModel, 0x400 and 0x800 are moment
     * fields feeding name and note, 0x1000, 0x2000 and 0x4000 are bean fields feeding time, days
     * and record, and 0x8000 is full invalidation. Starting at -1 keeps the binding pending until
     * the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView noteText;
    @NonNull
    private final android.widget.LinearLayout dataCardContainer;
    /**
     * Kept only in this class rather than the base; the constructor takes it from slot 6 of the
     * bindings array.
     */
    @Nullable
    private final com.briverex.ticker.databinding.LayoutFocusDataCardBinding daysCard;

    public ActivityFocusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, includedLayouts, viewIdMap));
    }
    private ActivityFocusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The six local fields back the six cases in onFieldChange. Slot indices into bindings
        // follow viewIdMap and the include table, for example btnHistory from 22, timeCard from 5
        // and recordCard from 7.
        super(bindingComponent, root, 6
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.briverex.ticker.databinding.LayoutFocusDataCardBinding) bindings[22]
            , (com.briverex.ticker.databinding.LayoutFocusDataCardBinding) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (com.briverex.ticker.ui.TimeUsageChartView) bindings[16]
            , (androidx.viewpager2.widget.ViewPager2) bindings[21]
            , (android.widget.LinearLayout) bindings[14]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (androidx.fragment.app.FragmentContainerView) bindings[17]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.briverex.ticker.databinding.LayoutFocusDataCardBinding) bindings[5]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[20]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            );
        // Registering each card as a contained binding ties it to this parent; the card fields are
        // then invalidated, checked and executed together with it.
        setContainedBinding(this.btnHistory);
        setContainedBinding(this.recordCard);
        // Clearing the tags that mapBindings used to find these views keeps them from being mapped
        // again; setRootTag then marks root as belonging to this binding.
        this.backgroundImage.setTag(null);
        setContainedBinding(this.timeCard);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.noteText = (android.widget.TextView) bindings[3];
        this.noteText.setTag(null);
        this.dataCardContainer = (android.widget.LinearLayout) bindings[4];
        this.dataCardContainer.setTag(null);
        this.daysCard = (com.briverex.ticker.databinding.LayoutFocusDataCardBinding) bindings[6];
        setContainedBinding(this.daysCard);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private boolean onChangeFocusViewBean(com.briverex.ticker.ui.focus.FocusViewModel.FocusViewBean FocusViewBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 here, like 0x2 for recordCard, appears in none of the masks in executeBindings. It
     * only marks this binding pending, while the card's own views refresh through
     * executeBindingsOn.
     */
    private boolean onChangeTimeCard(com.briverex.ticker.databinding.LayoutFocusDataCardBinding TimeCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecordCard(com.briverex.ticker.databinding.LayoutFocusDataCardBinding RecordCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 0 marks the whole moment dirty. Fields 48 and 49 set narrower bits that the masks
     * route only to nameText and noteText respectively, so a change to one refreshes neither the
     * other nor the background.
     */
    private boolean onChangeMoment(com.briverex.ticker.bean.Moment Moment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is in every card-value mask, so a new LiveData value re-reads the bean and refreshes
     * all three card values.
     */
    private boolean onChangeLiveData(androidx.lifecycle.MutableLiveData<com.briverex.ticker.ui.focus.FocusViewModel.FocusViewBean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fields 69, 67 and 68 map to bits 0x1000, 0x2000 and 0x4000, which refresh only timeCard,
     * daysCard and recordCard respectively; field 0 sets 0x8, which refreshes all three.
     */
    private boolean onChangeFocusViewBeanValue(com.briverex.ticker.ui.focus.FocusViewModel.FocusViewBean FocusViewBeanValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable FocusViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
                mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing replaces any narrower pending bits, which 0x8000 covers
        // since every mask in executeBindings includes it. The cards are invalidated before the
        // rebind request.
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        timeCard.invalidateAll();
        daysCard.invalidateAll();
        recordCard.invalidateAll();
        btnHistory.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked first; the cards are asked only when nothing is
        // pending here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (timeCard.hasPendingBindings()) {
            return true;
        }
        if (daysCard.hasPendingBindings()) {
            return true;
        }
        if (recordCard.hasPendingBindings()) {
            return true;
        }
        if (btnHistory.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setMoment(@Nullable Moment moment) {
        // Registering in slot 0 replaces any listener on a previous moment, so later property
        // changes arrive through onChangeMoment; a null moment just removes the registration.
        updateRegistration(0, moment);
        this.moment = moment;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable ids as generated in the BR class
        boolean variableSet = true;
        // A variable of the wrong type throws ClassCastException from the cast; an unknown id
        // changes nothing and returns false.
        if (63 == variableId) {
            setDayPosition((java.lang.Integer) variable);
        }
        else if (45 == variableId) {
            setMoment((com.briverex.ticker.bean.Moment) variable);
        }
        else if (74 == variableId) {
            setViewModel((com.briverex.ticker.ui.focus.FocusViewModel) variable);
        }
        else if (16 == variableId) {
            setRunning((java.lang.Boolean) variable);
        }
        else if (2 == variableId) {
            setFocusViewBean((com.briverex.ticker.ui.focus.FocusViewModel.FocusViewBean) variable);
        }
        else if (25 == variableId) {
            setTabPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to all four cards so they observe under the same owner; without an owner,
        // LiveData registered through updateLiveDataRegistration is not observed.
        super.setLifecycleOwner(lifecycleOwner);
        timeCard.setLifecycleOwner(lifecycleOwner);
        daysCard.setLifecycleOwner(lifecycleOwner);
        recordCard.setLifecycleOwner(lifecycleOwner);
        btnHistory.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases follow the local field ids used in the registration calls. A true result tells the
        // base class to schedule a rebind, while an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMoment((com.briverex.ticker.bean.Moment) object, fieldId);
            case 1 :
                return onChangeRecordCard((com.briverex.ticker.databinding.LayoutFocusDataCardBinding) object, fieldId);
            case 2 :
                return onChangeLiveData((androidx.lifecycle.MutableLiveData<com.briverex.ticker.ui.focus.FocusViewModel.FocusViewBean>) object, fieldId);
            case 3 :
                return onChangeFocusViewBeanValue((com.briverex.ticker.ui.focus.FocusViewModel.FocusViewBean) object, fieldId);
            case 4 :
                return onChangeTimeCard((com.briverex.ticker.databinding.LayoutFocusDataCardBinding) object, fieldId);
            case 5 :
                return onChangeFocusViewBean((com.briverex.ticker.ui.focus.FocusViewModel.FocusViewBean) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change arriving during the pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String roomMomentViewBeanNote = null;
        java.lang.String roomMomentViewBeanName = null;
        // Read once into locals so the whole pass works on one consistent moment and view model.
        com.briverex.ticker.bean.Moment moment = this.moment;
        java.lang.String timeCardValue = null;
        java.lang.String daysCardValue = null;
        java.lang.String recordCardValue = null;
        com.briverex.ticker.ui.focus.FocusViewModel viewModel = this.viewModel;
        LiveData<FocusViewModel.FocusViewBean> focusViewBeanData = null;
        com.briverex.ticker.ui.focus.FocusViewModel.FocusViewBean focusViewBean = null;

        // Example: a change to moment field 48 leaves dirty at 0x400. The result of 0x8c01 & 0x400
        // is nonzero and 0x8401 matches, so the name is read; 0x8801 does not match, so below only
        // nameText is set.
        if ((dirtyFlags & 0x8c01L) != 0) {

                if (moment != null) {
                    if ((dirtyFlags & 0x8801L) != 0) {
                        roomMomentViewBeanNote = moment.getNote();
                    }
                    if ((dirtyFlags & 0x8401L) != 0) {
                        roomMomentViewBeanName = moment.getName();
                    }
                }
        }
        // With a null view model, the LiveData and its bean stay null, both registrations are
        // cleared and every card value below is set to null.
        if ((dirtyFlags & 0xf08cL) != 0) {

                if (viewModel != null) {
                    focusViewBeanData = viewModel.getFocusViewBeanData();
                }
                // Re-registered each time these bits fire so that a replaced LiveData or bean is
                // the one observed; slot 2 watches the LiveData, slot 3 the bean it currently
                // holds.
                updateLiveDataRegistration(2, focusViewBeanData);

                if (focusViewBeanData != null) {
                    focusViewBean = focusViewBeanData.getValue();
                }
                updateRegistration(3, focusViewBean);

                if ((dirtyFlags & 0xc08cL) != 0) {

                        if (focusViewBean != null) {
                            recordCardValue = focusViewBean.getTotalRecordText();
                        }
                }
                if ((dirtyFlags & 0x908cL) != 0) {

                        if (focusViewBean != null) {
                            timeCardValue = focusViewBean.getTotalTimeText();
                        }
                }
                if ((dirtyFlags & 0xa08cL) != 0) {

                        if (focusViewBean != null) {
                            daysCardValue = focusViewBean.getInsistDaysText();
                        }
                }
        }
        // Titles, subtitles and the history card's value come from string resources and are set
        // only on a full invalidation, as no other bit feeds them.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.recordCard.setTitle(getRoot().getResources().getString(R.string.total_record));
            this.recordCard.setSubtitle(getRoot().getResources().getString(R.string.unit_pcs));
            this.timeCard.setTitle(getRoot().getResources().getString(R.string.total_time));
            this.timeCard.setSubtitle(getRoot().getResources().getString(R.string.unit_h));
            this.daysCard.setTitle(getRoot().getResources().getString(R.string.insist_days));
            this.daysCard.setSubtitle(getRoot().getResources().getString(R.string.unit_day));
            this.btnHistory.setTitle(getRoot().getResources().getString(R.string.focus_history));
            this.btnHistory.setValue(getRoot().getResources().getString(R.string.view));
        }
        if ((dirtyFlags & 0xc08cL) != 0) {

            this.recordCard.setValue(recordCardValue);
        }
        // Only the whole-moment bit 0x1 or a full invalidation refreshes the background; changes
        // to the name or note fields do not.
        if ((dirtyFlags & 0x8001L) != 0) {

            BindingAdapters.setMomentBackground(this.backgroundImage, moment);
        }
        if ((dirtyFlags & 0x908cL) != 0) {

            this.timeCard.setValue(timeCardValue);
        }
        if ((dirtyFlags & 0x8401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, roomMomentViewBeanName);
        }
        if ((dirtyFlags & 0x8801L) != 0) {

            BindingAdapters.setNote(this.noteText, roomMomentViewBeanNote);
        }
        if ((dirtyFlags & 0xa08cL) != 0) {

            this.daysCard.setValue(daysCardValue);
        }
        // The nested bindings run last so the values set on them above reach their views in this
        // same pass.
        executeBindingsOn(timeCard);
        executeBindingsOn(daysCard);
        executeBindingsOn(recordCard);
        executeBindingsOn(btnHistory);
    }

    @Override
    public void setTabPosition(@Nullable Integer tabPosition) {
        // Only stores the value, with no dirty bit, notification or rebind. executeBindings reads
        // none of tabPosition, dayPosition or running.
        this.tabPosition = tabPosition;
    }

    @Override
    public void setDayPosition(@Nullable Integer dayPosition) {
        this.dayPosition = dayPosition;
    }

    @Override
    public void setFocusViewBean(@Nullable FocusViewModel.FocusViewBean focusViewBean) {
        // executeBindings takes the bean from the view model's LiveData into a local of the same
        // name, so this field is not read there.
        this.focusViewBean = focusViewBean;
    }

    @Override
    public void setRunning(@Nullable Boolean running) {
        this.running = running;
    }
}
