/*
 * Gives the anniversary card fragment typed fields for its views, plus three data variables: a
 * moment, a detail view model and a position. The subclass passes the views into the protected
 * constructor and implements the abstract setters. Those setters store into the protected
 * @Bindable fields, which the getters here read back. Callers get an instance through the static
 * inflate and bind methods, which route through ViewDataBinding with this layout id; overloads
 * without a component use DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.briverex.ticker.R;
import com.briverex.ticker.bean.Moment;
import com.briverex.ticker.ui.SpLiteView;
import com.briverex.ticker.ui.moment.DetailViewModel;
import com.briverex.ticker.ui.text.CountdownView;

/**
 * Binding for R.layout.fragment_anniversary, in the shape the data binding compiler generates for the
 * first commit's FragmentAnniversaryBindingImpl: its views in the order the Impl hands them over, and
 * the moment, view model and position variables.
 */
public abstract class FragmentAnniversaryBinding extends ViewDataBinding {
  @NonNull
  public final View bg;

  @NonNull
  public final ConstraintLayout cardRoot;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final ShapeableImageView imgMoment;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ImageView lineLeft;

  @NonNull
  public final ImageView lineRight;

  @NonNull
  public final ConstraintLayout linearCountdown;

  @NonNull
  public final SpLiteView splite;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvLabel;

  /**
   * Written by the subclass's setMoment; getMoment returns null until a moment has been set.
   */
  @Bindable
  protected Moment moment;

  @Bindable
  protected DetailViewModel mViewModel;

  /**
   * Boxed, so a position may be null as well as any int; getPosition returns it unchanged.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Arguments are matched by position. cardRoot and linearCountdown are both ConstraintLayouts,
   * lineLeft and lineRight are both ImageViews, and four TextViews sit in a row, so swapping
   * same-typed arguments compiles but crosses fields.
   */
  protected FragmentAnniversaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bg, ConstraintLayout cardRoot, CountdownView countdownView, ShapeableImageView imgMoment,
      LottieAnimationView lottieView, ImageView lineLeft, ImageView lineRight,
      ConstraintLayout linearCountdown, SpLiteView splite, TextView titleView, TextView tvDate,
      TextView tvDays, TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.cardRoot = cardRoot;
    this.countdownView = countdownView;
    this.imgMoment = imgMoment;
    this.lottieView = lottieView;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.linearCountdown = linearCountdown;
    this.splite = splite;
    this.titleView = titleView;
    this.tvDate = tvDate;
    this.tvDays = tvDays;
    this.tvLabel = tvLabel;
  }

  public abstract void setMoment(@Nullable Moment moment);

  @Nullable
  public Moment getMoment() {
    return moment;
  }

  public abstract void setViewModel(@Nullable DetailViewModel viewModel);

  @Nullable
  public DetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static FragmentAnniversaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnniversaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with R.layout.fragment_anniversary. With attachToRoot
    // false, the caller adds the returned root itself.
    return ViewDataBinding.<FragmentAnniversaryBinding>inflateInternal(inflater, R.layout.fragment_anniversary, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnniversaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnniversaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and no attaching: layout parameters on the root element have no parent to resolve
    // against.
    return ViewDataBinding.<FragmentAnniversaryBinding>inflateInternal(inflater, R.layout.fragment_anniversary, null, false, component);
  }

  public static FragmentAnniversaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnniversaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_anniversary.
    return (FragmentAnniversaryBinding)bind(component, view, R.layout.fragment_anniversary);
  }
}
