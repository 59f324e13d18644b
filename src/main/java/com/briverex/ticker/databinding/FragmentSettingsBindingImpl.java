/*
 * Binds the settings layout: a NestedScrollView root over a premium card, a column of option rows
 * with two switches, and dividers. The static table gives each of 23 view ids a fixed slot from 1
 * to 23. mapBindings fills a 24-entry array with these views and puts the root in slot 0. The
 * constructor then casts each slot to its view type and hands the views to the superclass. No
 * variables, expressions or observed fields exist, so binding only clears a single dirty bit.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

@SuppressWarnings("deprecation")
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id must map to a distinct slot below 24, since that is the array size given to
        // mapBindings. Adding a view means raising that size as well.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_settings_root, 1);
        sViewsWithIds.put(R.id.card_premium, 2);
        sViewsWithIds.put(R.id.img_crown, 3);
        sViewsWithIds.put(R.id.tv_premium, 4);
        sViewsWithIds.put(R.id.tv_unlock_premium, 5);
        sViewsWithIds.put(R.id.iv_lock, 6);
        sViewsWithIds.put(R.id.ll_widgets, 7);
        sViewsWithIds.put(R.id.shape_line, 8);
        sViewsWithIds.put(R.id.ll_theme_color, 9);
        sViewsWithIds.put(R.id.ll_lock_screen, 10);
        sViewsWithIds.put(R.id.img_lock_screen, 11);
        sViewsWithIds.put(R.id.switch_lock_screen, 12);
        sViewsWithIds.put(R.id.linear_overlap, 13);
        sViewsWithIds.put(R.id.img_overlap, 14);
        sViewsWithIds.put(R.id.switch_overlap, 15);
        sViewsWithIds.put(R.id.ll_numerals_typeface, 16);
        sViewsWithIds.put(R.id.ll_ics, 17);
        sViewsWithIds.put(R.id.ll_rate_app, 18);
        sViewsWithIds.put(R.id.ll_share_app, 19);
        sViewsWithIds.put(R.id.ll_help_feedback, 20);
        sViewsWithIds.put(R.id.divider_feedback, 21);
        sViewsWithIds.put(R.id.ll_preferences, 22);
        sViewsWithIds.put(R.id.ll_about, 23);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. For
        // example, slot 2 (card_premium) comes first and slot 21 (divider_feedback) second. Each
        // cast must match the view type at that id, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.view.View) bindings[21]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Only the root is absent from the id table, so it is taken from slot 0 and kept privately
        // here.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules one initial pass; with nothing bound, that pass just clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Accepts and drops any variable id, since the layout declares none.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
