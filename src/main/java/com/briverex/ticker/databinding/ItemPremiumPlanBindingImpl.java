/*
 * Shows a PremiumPlan in a card, writing the duration as plain text and the promotion content as
 * HTML converted to a Spanned. setPlan stores the plan, sets a dirty bit under this object's lock
 * and requests a rebind. executeBindings takes and clears the bits, then rewrites both texts when
 * any bit is set. No observer is registered on the plan, so changes made inside an existing plan
 * object show only after setPlan is called again or the binding is invalidated.
 */
package com.briverex.ticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briverex.ticker.R;
import com.briverex.ticker.api.result.PremiumPlan;

public class ItemPremiumPlanBindingImpl extends ItemPremiumPlanBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the fee view is listed by id; feeText is never written here, so the fee has to be
        // set elsewhere.
        sViewsWithIds.put(R.id.tv_fee, 3);
    }

    // 0x1: plan replaced, 0x2: everything invalidated
    private long mDirtyFlags = -1L;

    public ItemPremiumPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPremiumPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order in the bindings array differs from the field order: index 3 is feeText and
        // index 2 is promotionText.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags of the views that were mapped through binding tags; feeText keeps its id
        // and is not touched.
        this.card.setTag(null);
        this.durationText.setTag(null);
        this.promotionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the "everything" bit 0x2, which the 0x3 mask in executeBindings also picks
                // up.
                mDirtyFlags = 0x2L;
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
        // Variable id 51 is the only one accepted; any other id returns false and leaves the plan
        // unchanged.
        if (51 == variableId) {
            setPlan((PremiumPlan) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlan(@Nullable PremiumPlan Plan) {
        // Unlike the moment bindings, there is no updateRegistration here; local field count is 0,
        // so the plan object itself is never observed.
        this.plan = Plan;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        android.text.Spanned promoContentSpanned = null;
        java.lang.String planDuration = null;
        // The flags are copied and cleared in one locked step, so a setPlan that arrives during
        // the pass sets a new bit and causes a further rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briverex.ticker.api.result.PremiumPlan plan = this.plan;
        java.lang.String planPromotionContent = null;

        // Mask 0x3 matches both plan replacement (0x1) and full invalidation (0x2). A null plan
        // leaves planDuration and planPromotionContent null before the conversion.
        if ((dirtyFlags & 0x3L) != 0) {
                if (plan != null) {
                    // read plan.duration
                    planDuration = plan.getDuration();
                    // read plan.promotionContent
                    planPromotionContent = plan.getPromotionContent();
                }

                // read android.text.Html.fromHtml(planPromotionContent)
                promoContentSpanned = android.text.Html.fromHtml(planPromotionContent);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, planDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.promotionText, promoContentSpanned);
        }
    }
}
