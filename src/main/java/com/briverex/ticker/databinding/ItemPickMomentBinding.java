/*
 * Declares the view handles for the item_pick_moment layout and the static entry points that
 * inflate it or bind an existing view to it. Each factory without a component argument calls its
 * deprecated WithComponent counterpart with DataBindingUtil's default component. That counterpart
 * calls inflateInternal or bind with R.layout.item_pick_moment and casts the result to this type.
 * The five view fields are final and set once in the constructor, and the class declares no data
 * variable.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;
import com.briverex.ticker.ui.text.FontTextView;

public abstract class ItemPickMomentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final ImageView momentImage;

  @NonNull
  public final FontTextView daysText;

  @NonNull
  public final TextView nameText;

  /**
   * _localFieldCount is passed straight to the base class as the number of observable slots; the
   * subclass shown passes 0.
   */
  protected ItemPickMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout background, ImageView checkImage, ImageView momentImage,
      FontTextView daysText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.checkImage = checkImage;
    this.momentImage = momentImage;
    this.daysText = daysText;
    this.nameText = nameText;
  }

  @NonNull
  public static ItemPickMomentBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root has no parent until the
    // caller adds it.
    return ItemPickMomentBinding.inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPickMomentBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is handed to the inflater along with attachToRoot; when attachToRoot is true, the new
    // layout is added to root as part of the call.
    return ItemPickMomentBinding.inflateViewAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPickMomentBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // The cast relies on the inflated layout being item_pick_moment, which is fixed by the layout
    // id passed here.
    return (ItemPickMomentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_pick_moment, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemPickMomentBinding inflateViewAttachedWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (ItemPickMomentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_pick_moment, root, attachToRoot, _bindingComponent);
  }

  public static ItemPickMomentBinding bindView(@NonNull View view) {
    // The view is expected to be the root of an item_pick_moment layout, because bind is asked for
    // that layout id.
    return ItemPickMomentBinding.bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPickMomentBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (ItemPickMomentBinding)bind(_bindingComponent, view, R.layout.item_pick_moment);
  }
}
