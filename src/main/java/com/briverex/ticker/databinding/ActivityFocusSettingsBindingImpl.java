/*
 * Fills the focus settings screen from a PomoSettings, with two seekbar rows for the pomo and
 * break durations and two switch rows for auto-start and vibrate. It observes five local slots,
 * four included row bindings and the settings object, and each change ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings snapshots and clears the flags, recomputes only the
 * values whose masks are hit, pushes them into the rows, and then runs each row's own bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner are passed on to all four rows so the
 * screen and its rows stay in step.
 */
package com.briverex.ticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.briverex.ticker.R;

public class ActivityFocusSettingsBindingImpl extends ActivityFocusSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all; setIncludes(1, ...) says the LinearLayout in slot 1 holds four
        // includes that go into slots 2 to 5 in order, two seekbars and then two switches.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"item_settings_seekbar", "item_settings_seekbar", "item_settings_switch", "item_settings_switch"},
            new int[] {2, 3, 4, 5},
            new int[] {com.briverex.ticker.R.layout.item_settings_seekbar,
                com.briverex.ticker.R.layout.item_settings_seekbar,
                com.briverex.ticker.R.layout.item_settings_switch,
                com.briverex.ticker.R.layout.item_settings_switch});
        // Views with ids that take their own slots: the title in 6, OK in 7 and close in 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.btn_ok, 7);
        sViewsWithIds.put(R.id.img_close, 8);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityFocusSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityFocusSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed local fields are numbered by onFieldChange: 0 autoStart, 1 pomo, 2
        // vibrate, 3 break, 4 settings. These differ from array indices; for example pomoSeekbar
        // is bindings[2] but local field 1.
        super(bindingComponent, root, 5
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.briverex.ticker.databinding.ItemSettingsSwitchBinding) bindings[4]
            , (com.briverex.ticker.databinding.ItemSettingsSeekbarBinding) bindings[2]
            , (com.briverex.ticker.databinding.ItemSettingsSeekbarBinding) bindings[3]
            , (com.briverex.ticker.databinding.ItemSettingsSwitchBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // Registers each included row as a child binding of this one.
        setContainedBinding(this.autoStartSwitch);
        setContainedBinding(this.pomoSeekbar);
        setContainedBinding(this.breakSeekbar);
        setContainedBinding(this.vibrateSwitch);
        this.settingsLayout.setTag(null);
        // Slot 0 is the root NestedScrollView; it is kept privately because the base class
        // declares no field for it.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone suffices because every mask tested in executeBindings (0xf0, 0x90,
                // 0xd0, 0xb0, 0x80) contains it; it is also the only bit that sets the fixed
                // icons, titles and maxima.
                mDirtyFlags = 0x80L;
        }
        // The rows are invalidated too; otherwise their own views would keep old bound values
        // after a full rebind.
        pomoSeekbar.invalidateAll();
        breakSeekbar.invalidateAll();
        autoStartSwitch.invalidateAll();
        vibrateSwitch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A row with pending work makes the screen pending, since executeBindings is what runs the
        // rows.
        if (pomoSeekbar.hasPendingBindings()) {
            return true;
        }
        if (breakSeekbar.hasPendingBindings()) {
            return true;
        }
        if (autoStartSwitch.hasPendingBindings()) {
            return true;
        }
        if (vibrateSwitch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 52 is accepted; any other id returns false.
        if (52 == variableId) {
            setSettings((com.briverex.ticker.ui.focus.PomoSettings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettings(@Nullable com.briverex.ticker.ui.focus.PomoSettings Settings) {
        // Moves the observer from the old settings object to the new one before storing it;
        // passing null just stops observing.
        updateRegistration(4, Settings);
        this.mSettings = Settings;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Gives each row the same lifecycle owner as the screen.
        super.setLifecycleOwner(lifecycleOwner);
        pomoSeekbar.setLifecycleOwner(lifecycleOwner);
        breakSeekbar.setLifecycleOwner(lifecycleOwner);
        autoStartSwitch.setLifecycleOwner(lifecycleOwner);
        vibrateSwitch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAutoStartSwitch((com.briverex.ticker.databinding.ItemSettingsSwitchBinding) object, fieldId);
            case 1 :
                return onChangePomoSeekbar((com.briverex.ticker.databinding.ItemSettingsSeekbarBinding) object, fieldId);
            case 2 :
                return onChangeVibrateSwitch((com.briverex.ticker.databinding.ItemSettingsSwitchBinding) object, fieldId);
            case 3 :
                return onChangeBreakSeekbar((com.briverex.ticker.databinding.ItemSettingsSeekbarBinding) object, fieldId);
            case 4 :
                return onChangeSettings((com.briverex.ticker.ui.focus.PomoSettings) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAutoStartSwitch(com.briverex.ticker.databinding.ItemSettingsSwitchBinding AutoStartSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePomoSeekbar(com.briverex.ticker.databinding.ItemSettingsSeekbarBinding PomoSeekbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVibrateSwitch(com.briverex.ticker.databinding.ItemSettingsSwitchBinding VibrateSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBreakSeekbar(com.briverex.ticker.databinding.ItemSettingsSeekbarBinding BreakSeekbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 means the object as a whole. Property 53 sets 0x20, which falls only in mask 0xb0,
     * so only the pomo title is rebuilt. Property 57 sets 0x40, which falls only in mask 0xd0, so
     * only the break title is rebuilt.
     */
    private boolean onChangeSettings(com.briverex.ticker.ui.focus.PomoSettings Settings, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the rows receive when settings is null: both switches off.
        boolean settingsVibrate = false;
        java.lang.String pomoDurationText = null;
        com.briverex.ticker.ui.focus.PomoSettings settings = mSettings;
        java.lang.String breakDurationText = null;
        boolean settingsAutoNext = false;

        // Row-only bits 0x1 to 0x8 fail this mask, so such changes skip all recomputation and only
        // run the rows at the end.
        if ((dirtyFlags & 0xf0L) != 0) {


            // 0x90 is settings replaced or a full rebind; no property bit reaches it, so a
            // property change alone does not refresh the switches.
            if ((dirtyFlags & 0x90L) != 0) {

                    if (settings != null) {
                        // read settings.getVibrate()
                        settingsVibrate = settings.getVibrate();
                        // read settings.isAutoNext()
                        settingsAutoNext = settings.isAutoNext();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    // A null settings gives 0, so the title is still formatted, showing 0.
                    int settingsShortBreakTime = settings != null ? settings.getShortBreakTime() : 0;
                    breakDurationText = java.lang.String.format(getRoot().getResources().getString(R.string.break_duration), Integer.valueOf(settingsShortBreakTime));
            }
            if ((dirtyFlags & 0xb0L) != 0) {

                    int settingsPomoTime = settings != null ? settings.getPomoTime() : 0;
                    pomoDurationText = java.lang.String.format(getRoot().getResources().getString(R.string.pomo_duration), Integer.valueOf(settingsPomoTime));
            }
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.autoStartSwitch.setChecked(settingsAutoNext);
            this.vibrateSwitch.setChecked(settingsVibrate);
        }
        // Icons, titles, subtitles and seekbar maxima are set only on a full rebind, since none of
        // them depend on settings.
        if ((dirtyFlags & 0x80L) != 0) {

            this.autoStartSwitch.setSubtitle(getRoot().getResources().getString(R.string.auto_next_pomo));
            this.autoStartSwitch.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_play_circle));
            this.autoStartSwitch.setTitle(getRoot().getResources().getString(R.string.auto_start));
            this.pomoSeekbar.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_hourglass_empty_white_24dp));
            this.pomoSeekbar.setMax(119);
            this.breakSeekbar.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_coffee));
            this.breakSeekbar.setMax(59);
            this.vibrateSwitch.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_vibrate));
            this.vibrateSwitch.setTitle(getRoot().getResources().getString(R.string.vibrate_after_stop));
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            this.pomoSeekbar.setTitle(pomoDurationText);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.breakSeekbar.setTitle(breakDurationText);
        }
        // Rows run last, so the values set above reach their views in this same pass.
        executeBindingsOn(pomoSeekbar);
        executeBindingsOn(breakSeekbar);
        executeBindingsOn(autoStartSwitch);
        executeBindingsOn(vibrateSwitch);
    }
    // dirty flags: 0x1-0x8 included bindings, 0x10 settings, 0x20 and 0x40 settings properties, 0x80 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
