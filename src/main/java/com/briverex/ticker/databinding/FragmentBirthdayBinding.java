/*
 * Abstract binding for the birthday layout that holds final references to the layout's nineteen
 * views and a bindable Moment, plus static helpers that inflate R.layout.fragment_birthday or bind
 * an existing view. A concrete subclass supplies the views through the constructor and must
 * implement setMoment. getMoment returns whatever mMoment holds, which is null until a value is
 * stored.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.briverex.ticker.R;
import com.briverex.ticker.bean.Moment;
import com.briverex.ticker.ui.DottedLineView;
import com.briverex.ticker.ui.text.CountdownView;

public abstract class FragmentBirthdayBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final DottedLineView dottedLineView;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final ImageView imageMoment;

  @NonNull
  public final ShapeableImageView shapeImage;

  @NonNull
  public final LottieAnimationView lottieDecor;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ConstraintLayout layoutCountdown;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final LottieAnimationView lottieMoment;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView extraText;

  /**
   * Protected, so subclasses write it, and getMoment reads it back.
   */
  @Bindable
  protected Moment mMoment;

  /**
   * Views arrive in a fixed order that the subclass must match when it casts its bindings array;
   * swapping two arguments of the same type, such as two TextViews or two LinearLayouts, would
   * compile but wire the wrong views.
   */
  protected FragmentBirthdayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, CountdownView countdownView, DottedLineView dottedLineView,
      ImageView imageBackground, ImageView imageMoment, ShapeableImageView shapeImage,
      LottieAnimationView lottieDecor, ConstraintLayout layoutRoot,
      ConstraintLayout layoutCountdown, LinearLayout layoutLeft, LinearLayout layoutRight,
      LottieAnimationView lottieMoment, TextView titleText, TextView nameText, TextView dateText,
      TextView countText, TextView labelText, TextView unitText, TextView extraText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.countdownView = countdownView;
    this.dottedLineView = dottedLineView;
    this.imageBackground = imageBackground;
    this.imageMoment = imageMoment;
    this.shapeImage = shapeImage;
    this.lottieDecor = lottieDecor;
    this.layoutRoot = layoutRoot;
    this.layoutCountdown = layoutCountdown;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.lottieMoment = lottieMoment;
    this.titleText = titleText;
    this.nameText = nameText;
    this.dateText = dateText;
    this.countText = countText;
    this.labelText = labelText;
    this.unitText = unitText;
    this.extraText = extraText;
  }

  @NonNull
  public static FragmentBirthdayBinding inflateBinding(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent.
    return inflateBinding(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBirthdayBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBirthdayBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource decides which concrete binding inflateInternal creates, and the type
    // argument only types the result.
    return ViewDataBinding.<FragmentBirthdayBinding>inflateInternal(inflater, R.layout.fragment_birthday, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBirthdayBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves attaching the view to the caller.
    return inflateBinding(inflater, null, false, component);
  }

  public static FragmentBirthdayBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBirthdayBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from fragment_birthday.
    return (FragmentBirthdayBinding) bind(component, view, R.layout.fragment_birthday);
  }

  /**
   * Abstract, so each concrete binding decides how a new Moment is stored and observed.
   */
  public abstract void setMoment(@Nullable Moment moment);

  @Nullable
  public Moment getMoment() {
    return mMoment;
  }
}
