/*
 * Binds the item_birthday_expand layout to a Moment. It exposes eleven of that layout's views as
 * final fields and keeps the bound Moment for a subclass to render. The static inflate overloads
 * create the view tree and its binding together. bind wraps a view tree that already exists. Both
 * paths end in ViewDataBinding, which returns the concrete binding for this layout id. setMoment
 * is abstract so the subclass can record which views are stale and schedule a rebind when the
 * Moment is replaced.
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
import com.briverex.ticker.ui.MediaStyleBackground;
import com.briverex.ticker.ui.StateEasySwipeLayout;
import com.briverex.ticker.ui.text.CountdownView;

public abstract class ItemBirthdayExpandBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardMoment;

  @NonNull
  public final CountdownView countdown;

  @NonNull
  public final ImageView ivCollapse;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout linearName;

  @NonNull
  public final MediaStyleBackground mediaBackground;

  @NonNull
  public final StateEasySwipeLayout swipeLayout;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView noteText;

  /**
   * Written only through the subclass's setMoment and returned as-is by getMoment, so it may be
   * null before the first call or after null is passed.
   */
  @Bindable
  protected Moment mMoment;

  /**
   * The views arrive already located in the inflated layout, so each public field is assigned
   * exactly once here. _localFieldCount tells the base class how many observed objects the binding
   * tracks.
   */
  protected ItemBirthdayExpandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardMoment, CountdownView countdown, ImageView ivCollapse, ImageView ivShare,
      LinearLayout linearName, MediaStyleBackground mediaBackground,
      StateEasySwipeLayout swipeLayout, TextView typeText, TextView progressText,
      TextView dateText, TextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMoment = cardMoment;
    this.countdown = countdown;
    this.ivCollapse = ivCollapse;
    this.ivShare = ivShare;
    this.linearName = linearName;
    this.mediaBackground = mediaBackground;
    this.swipeLayout = swipeLayout;
    this.typeText = typeText;
    this.progressText = progressText;
    this.dateText = dateText;
    this.noteText = noteText;
  }

  /**
   * Implementations store the value in mMoment and queue a rebind, since the views are refreshed
   * from that field rather than from the argument.
   */
  public abstract void setMoment(@Nullable Moment moment);

  @Nullable
  public Moment getMoment() {
    return mMoment;
  }

  @NonNull
  public static ItemBirthdayExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component. With attachToRoot false, root only supplies
    // layout parameters and the caller must add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBirthdayExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBirthdayExpandBinding>inflateInternal(inflater, R.layout.item_birthday_expand, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBirthdayExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view gets no layout parameters until a
    // container adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBirthdayExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBirthdayExpandBinding>inflateInternal(inflater, R.layout.item_birthday_expand, null, false, component);
  }

  /**
   * Expects the root of a view tree inflated from item_birthday_expand, because the overload below
   * binds against that layout id.
   */
  public static ItemBirthdayExpandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBirthdayExpandBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBirthdayExpandBinding)bind(component, view, R.layout.item_birthday_expand);
  }
}
