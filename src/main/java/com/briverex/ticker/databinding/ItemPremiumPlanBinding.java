/*
 * Declares the view handles and the bindable plan variable for the item_premium_plan layout,
 * together with the static factories that inflate or bind it. The factories that take no component
 * pass DataBindingUtil's default component to the deprecated WithComponent variants. Those call
 * inflateInternal or bind with R.layout.item_premium_plan and cast the result. The plan is stored
 * in a protected field: getPlan reads it directly, and setPlan is left abstract so the concrete
 * class can mark the binding dirty and schedule a rebind whenever it changes.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;
import com.briverex.ticker.api.result.PremiumPlan;

public abstract class ItemPremiumPlanBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView promotionText;

  /**
   * Holds the last plan given to setPlan, and stays null until that is called.
   */
  @Bindable
  protected PremiumPlan plan;

  /**
   * The four views are passed in already cast by the subclass constructor, which picks them from
   * its bindings array.
   */
  protected ItemPremiumPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, TextView durationText, TextView feeText, TextView promotionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.durationText = durationText;
    this.feeText = feeText;
    this.promotionText = promotionText;
  }

  @Nullable
  public PremiumPlan getPlan() {
    return plan;
  }

  @NonNull
  public static ItemPremiumPlanBinding inflateView(@NonNull LayoutInflater inflater) {
    return ItemPremiumPlanBinding.inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPremiumPlanBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ItemPremiumPlanBinding.inflateViewAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPremiumPlanBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates without a parent or attachment and returns the binding for the new view tree.
    return (ItemPremiumPlanBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_premium_plan, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemPremiumPlanBinding inflateViewAttachedWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (ItemPremiumPlanBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_premium_plan, root, attachToRoot, _bindingComponent);
  }

  public static ItemPremiumPlanBinding bindView(@NonNull View view) {
    // The view must be the root of an item_premium_plan layout, since bind is called with that
    // layout id.
    return ItemPremiumPlanBinding.bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPremiumPlanBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (ItemPremiumPlanBinding)bind(_bindingComponent, view, R.layout.item_premium_plan);
  }

  /**
   * Implementations should mark the binding dirty and request a rebind, so the plan's text reaches
   * the views on the next pass.
   */
  public abstract void setPlan(@Nullable PremiumPlan plan);
}
