/*
 * Connects the moment list layout to its views and to two included cards. A static table maps each
 * view id to a slot in the 14-entry bindings array. It also tells mapBindings that slot 1 holds
 * the welcome card at slot 2 and the import-from-contacts card at slot 3. This binding has no
 * variables of its own. Invalidation, pending checks, lifecycle owner and execution all cascade to
 * the two included bindings, whose changes are watched as local fields 0 and 1.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

@SuppressWarnings("deprecation")
public class FragmentMomentListBindingImpl extends FragmentMomentListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 14 matches the slot count passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Both layouts are included inside the view at slot 1, the LinearLayout kept in
        // mboundView1. The arrays pair each layout name with its slot and its layout resource by
        // position.
        sIncludes.setIncludes(1, 
            new String[] {"item_welcome_card", "item_import_from_contacts_card"},
            new int[] {2, 3},
            new int[] {com.briverex.ticker.R.layout.item_welcome_card,
                com.briverex.ticker.R.layout.item_import_from_contacts_card});
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 13 are for views found by id. Slots 0 and 1 are found through binding tags,
        // and slots 2 and 3 are the includes.
        sViewsWithIds.put(R.id.rlt_header, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
        sViewsWithIds.put(R.id.tv_nick, 6);
        sViewsWithIds.put(R.id.tv_home_date, 7);
        sViewsWithIds.put(R.id.ll_tags, 8);
        sViewsWithIds.put(R.id.tv_tags, 9);
        sViewsWithIds.put(R.id.iv_tags, 10);
        sViewsWithIds.put(R.id.btn_search, 11);
        sViewsWithIds.put(R.id.btn_sort, 12);
        sViewsWithIds.put(R.id.recycler_view, 13);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentMomentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentMomentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: field 0 for the welcome card and field 1 for the import card, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.briverex.ticker.databinding.ItemImportFromContactsCardBinding) bindings[3]
            , (com.briverex.ticker.databinding.ItemWelcomeCardBinding) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        // Registers this binding as the container of each include, so the included bindings'
        // rebind requests are routed through it.
        setContainedBinding(this.importFromContactsCard);
        setContainedBinding(this.welcomeCard);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Each include is invalidated too, so a full refresh reaches the cards and not only this
        // binding's own flags.
        welcomeCard.invalidateAll();
        importFromContactsCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, even when this binding's own
        // flags are 0.
        if (welcomeCard.hasPendingBindings()) {
            return true;
        }
        if (importFromContactsCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables: every id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included cards observe with the same lifecycle owner as this binding.
        welcomeCard.setLifecycleOwner(lifecycleOwner);
        importFromContactsCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWelcomeCard((com.briverex.ticker.databinding.ItemWelcomeCardBinding) object, fieldId);
            case 1 :
                return onChangeImportFromContactsCard((com.briverex.ticker.databinding.ItemImportFromContactsCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWelcomeCard(com.briverex.ticker.databinding.ItemWelcomeCardBinding WelcomeCard, int fieldId) {
        // field id 0 stands for any property of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks bit 0x1. executeBindings clears it without reading it and simply runs
                    // both includes.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImportFromContactsCard(com.briverex.ticker.databinding.ItemImportFromContactsCardBinding ImportFromContactsCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The includes are executed after this binding's flags are cleared, welcome card first,
        // then the import card.
        executeBindingsOn(welcomeCard);
        executeBindingsOn(importFromContactsCard);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
