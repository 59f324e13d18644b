/*
 * Declares the view handles and the bindable moment variable for the item_search_moment layout,
 * plus the static factories used to inflate it or bind an existing view. The factories without a
 * component pass DataBindingUtil's default component to the deprecated WithComponent variants.
 * Those call inflateInternal or bind with R.layout.item_search_moment and cast the result to this
 * type. Eight final view fields are set once in the constructor. The moment is read through
 * getMoment and replaced through the abstract setMoment, which the concrete class uses to observe
 * the moment and schedule rebinds.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;
import com.briverex.ticker.bean.Moment;

public abstract class ItemSearchMomentBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView bookmarkImage;

  @NonNull
  public final ImageView momentImage;

  @NonNull
  public final ConstraintLayout projectItemLayout;

  @NonNull
  public final TextView daysText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView unitsText;

  /**
   * Holds the moment last passed to setMoment; it is null until then, and the concrete binding
   * reads it during each pass.
   */
  @Bindable
  protected Moment moment;

  /**
   * Takes the views in a fixed order that the subclass fills from its bindings array by index.
   */
  protected ItemSearchMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageView bookmarkImage, ImageView momentImage,
      ConstraintLayout projectItemLayout, TextView daysText, TextView detailText,
      TextView nameText, TextView unitsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.bookmarkImage = bookmarkImage;
    this.momentImage = momentImage;
    this.projectItemLayout = projectItemLayout;
    this.daysText = daysText;
    this.detailText = detailText;
    this.nameText = nameText;
    this.unitsText = unitsText;
  }

  @Nullable
  public Moment getMoment() {
    return moment;
  }

  @NonNull
  public static ItemSearchMomentBinding inflateView(@NonNull LayoutInflater inflater) {
    return ItemSearchMomentBinding.inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchMomentBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ItemSearchMomentBinding.inflateViewAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchMomentBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates detached from any parent and returns the binding for the new view tree.
    return (ItemSearchMomentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_moment, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemSearchMomentBinding inflateViewAttachedWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // When attachToRoot is true, the inflater adds the layout to root during the call; otherwise
    // root only informs layout parameters.
    return (ItemSearchMomentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_moment, root, attachToRoot, _bindingComponent);
  }

  public static ItemSearchMomentBinding bindView(@NonNull View view) {
    // The view must be the root of an item_search_moment layout, since bind is asked for that
    // layout id.
    return ItemSearchMomentBinding.bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchMomentBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (ItemSearchMomentBinding)bind(_bindingComponent, view, R.layout.item_search_moment);
  }

  /**
   * Implementations should register the moment for change callbacks, mark the binding dirty and
   * request a rebind.
   */
  public abstract void setMoment(@Nullable Moment moment);
}
