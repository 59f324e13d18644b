/*
 * Declares typed references to the views of the item_moment_expand layout, one bindable moment,
 * and static factories that create or attach the binding. The constructor stores views that a
 * subclass has already located and cast, and setMoment is left abstract for that subclass.
 * getMoment returns the last moment set, or null before any. Each non-deprecated factory forwards
 * with DataBindingUtil.getDefaultComponent(). All of them end in ViewDataBinding.inflateInternal
 * or bind with R.layout.item_moment_expand.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;
import com.briverex.ticker.bean.Moment;
import com.briverex.ticker.ui.StateEasySwipeLayout;
import com.briverex.ticker.ui.text.CountdownView;

public abstract class ItemMomentExpandBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  /**
   * Held by its own CountdownView type, so callers can reach its methods without a cast.
   */
  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final StateEasySwipeLayout swipeLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView daysText;

  /**
   * Assigned only through a subclass setMoment and read back by getMoment.
   */
  @Bindable
  protected Moment moment;

  /**
   * _localFieldCount is the number of observable fields the subclass will watch, passed straight
   * to the base class.
   */
  protected ItemMomentExpandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, CountdownView countdownView, ImageView coverImage, ImageView iconImage,
      ImageView actionImage, LinearLayout infoLayout, StateEasySwipeLayout swipeLayout,
      TextView titleText, TextView dateText, TextView noteText, TextView daysText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.countdownView = countdownView;
    this.coverImage = coverImage;
    this.iconImage = iconImage;
    this.actionImage = actionImage;
    this.infoLayout = infoLayout;
    this.swipeLayout = swipeLayout;
    this.titleText = titleText;
    this.dateText = dateText;
    this.noteText = noteText;
    this.daysText = daysText;
  }

  public abstract void setMoment(@Nullable Moment moment);

  @Nullable
  public Moment getMoment() {
    return moment;
  }

  @NonNull
  public static ItemMomentExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMomentExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters. The view joins root only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMomentExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMomentExpandBinding>inflateInternal(inflater, R.layout.item_moment_expand, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMomentExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add getRoot() to a container.
    return ViewDataBinding.<ItemMomentExpandBinding>inflateInternal(inflater, R.layout.item_moment_expand, null, false, component);
  }

  public static ItemMomentExpandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMomentExpandBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from item_moment_expand, because the base bind picks the
    // binding from that layout id.
    return (ItemMomentExpandBinding)bind(component, view, R.layout.item_moment_expand);
  }
}
