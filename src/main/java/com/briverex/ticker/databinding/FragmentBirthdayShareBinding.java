/*
 * Declares the binding for the birthday share layout. It holds the six views the layout exposes
 * plus the bindable Moment, and leaves setMoment to a subclass that applies the Moment to the
 * views. The inflate overloads inflate fragment_birthday_share, and the bind overloads attach to a
 * view that is already inflated. Overloads without a component argument fall back to
 * DataBindingUtil's default component.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;
import com.briverex.ticker.bean.Moment;

public abstract class FragmentBirthdayShareBinding extends ViewDataBinding {
  @NonNull
  public final View bg;

  @NonNull
  public final View bg2;

  @NonNull
  public final androidx.cardview.widget.CardView container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivChHappy;

  @NonNull
  public final ImageView ivEnHappy;

  /**
   * Changed only through the subclass's setMoment. getMoment returns whatever was last set,
   * possibly null.
   */
  @Bindable
  protected Moment mMoment;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve for change
   * listeners.
   */
  protected FragmentBirthdayShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bg, View bg2, androidx.cardview.widget.CardView container, ImageView imageView,
      ImageView ivChHappy, ImageView ivEnHappy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.bg2 = bg2;
    this.container = container;
    this.imageView = imageView;
    this.ivChHappy = ivChHappy;
    this.ivEnHappy = ivEnHappy;
  }

  public abstract void setMoment(@Nullable Moment moment);

  @Nullable
  public Moment getMoment() {
    return mMoment;
  }

  @NonNull
  public static FragmentBirthdayShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the overload with no parent, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBirthdayShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBirthdayShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBirthdayShareBinding>inflateInternal(inflater, R.layout.fragment_birthday_share, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBirthdayShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachment, so the returned hierarchy is detached.
    return ViewDataBinding.<FragmentBirthdayShareBinding>inflateInternal(inflater, R.layout.fragment_birthday_share, null, false, component);
  }

  public static FragmentBirthdayShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBirthdayShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from the fragment_birthday_share
    // layout.
    return (FragmentBirthdayShareBinding)bind(component, view, R.layout.fragment_birthday_share);
  }
}
