/*
 * Declares typed references to the views of the item_moment layout, one bindable moment, and
 * static factories that inflate or attach a binding for that layout. The constructor only stores
 * views that the subclass has already found and cast. setMoment is left to the subclass, which
 * watches the moment for field changes and rebinds. getMoment returns the value last passed to
 * setMoment, or null before any call. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and end in inflateInternal or bind with
 * R.layout.item_moment.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.briverex.ticker.ui.StateEasySwipeLayout;
import com.briverex.ticker.ui.text.MomentTextView;

public abstract class ItemMomentBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardMoment;

  @NonNull
  public final ImageView momentImage;

  @NonNull
  public final LinearLayout linearInfo;

  @NonNull
  public final ConstraintLayout projectItemLayout;

  @NonNull
  public final StateEasySwipeLayout swipeLayout;

  @NonNull
  public final TextView shortTime;

  @NonNull
  public final TextView fullTime;

  /**
   * Held as the MomentTextView type rather than a plain TextView, so callers can use its own
   * methods without casting.
   */
  @NonNull
  public final MomentTextView daysText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView noteText;

  /**
   * Protected so the subclass can assign it. Callers should go through setMoment, because only
   * that path registers the object and requests a rebind.
   */
  @Bindable
  protected Moment moment;

  /**
   * The views arrive already cast by the subclass. _localFieldCount is passed straight to the base
   * class.
   */
  protected ItemMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardMoment, ImageView momentImage, LinearLayout linearInfo,
      ConstraintLayout projectItemLayout, StateEasySwipeLayout swipeLayout, TextView shortTime,
      TextView fullTime, MomentTextView daysText, TextView nameText, TextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMoment = cardMoment;
    this.momentImage = momentImage;
    this.linearInfo = linearInfo;
    this.projectItemLayout = projectItemLayout;
    this.swipeLayout = swipeLayout;
    this.shortTime = shortTime;
    this.fullTime = fullTime;
    this.daysText = daysText;
    this.nameText = nameText;
    this.noteText = noteText;
  }

  public abstract void setMoment(@Nullable Moment moment);

  @Nullable
  public Moment getMoment() {
    return moment;
  }

  @NonNull
  public static ItemMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters. The view joins root only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMomentBinding>inflateInternal(inflater, R.layout.item_moment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root view itself.
    return ViewDataBinding.<ItemMomentBinding>inflateInternal(inflater, R.layout.item_moment, null, false, component);
  }

  public static ItemMomentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMomentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_moment, because the base bind chooses the
    // binding by that layout id.
    return (ItemMomentBinding)bind(component, view, R.layout.item_moment);
  }
}
