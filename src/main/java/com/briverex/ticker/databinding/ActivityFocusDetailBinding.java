/*
 * Declares the view references and the single bindable view model of the focus detail layout,
 * R.layout.activity_focus_detail, with the static entry points that inflate or bind it. The
 * constructor stores views a subclass has already located. setViewModel is abstract, so the
 * subclass decides how assigning the model schedules binding work. The inflate and bind overloads
 * without a component pass DataBindingUtil's default component on to the ones that take it.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.briverex.ticker.R;
import com.briverex.ticker.ui.focus.FocusViewModel;

public abstract class ActivityFocusDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so toggling one
   * shows or hides a set of views at once.
   */
  @NonNull
  public final Group groupA;

  @NonNull
  public final Group groupB;

  @NonNull
  public final ImageView imageA;

  @NonNull
  public final ImageView imageB;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView subtitleText;

  /**
   * Starts null and stays null until setViewModel runs; getViewModel returns it with no fallback.
   */
  @Bindable
  protected FocusViewModel viewModel;

  /**
   * Arguments map one-to-one onto the final fields; _localFieldCount is passed to ViewDataBinding
   * to reserve observable slots.
   */
  protected ActivityFocusDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, FloatingActionButton fab, ImageView shareButton, ImageView editButton,
      LottieAnimationView lottieView, ConstraintLayout rootLayout, TextView titleText,
      Group groupA, Group groupB, ImageView imageA, ImageView imageB, FrameLayout frameContainer,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.fab = fab;
    this.shareButton = shareButton;
    this.editButton = editButton;
    this.lottieView = lottieView;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.groupA = groupA;
    this.groupB = groupB;
    this.imageA = imageA;
    this.imageB = imageB;
    this.frameContainer = frameContainer;
    this.subtitleText = subtitleText;
  }

  @Nullable
  public FocusViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable FocusViewModel viewModel);

  @NonNull
  public static ActivityFocusDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches the inflated tree to root only when attachToRoot is true; with a null root nothing is
   * attached.
   */
  @NonNull
  public static ActivityFocusDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFocusDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFocusDetailBinding>inflateInternal(inflater, R.layout.activity_focus_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFocusDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFocusDetailBinding>inflateInternal(inflater, R.layout.activity_focus_detail, null, false, component);
  }

  /**
   * Binds an existing view inflated from activity_focus_detail rather than inflating a new one.
   */
  public static ActivityFocusDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFocusDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFocusDetailBinding)bind(component, view, R.layout.activity_focus_detail);
  }
}
