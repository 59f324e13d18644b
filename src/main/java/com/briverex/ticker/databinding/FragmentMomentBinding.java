/*
 * Declares the moment screen's binding: thirteen view handles, among them the countdown, the date
 * views, the title text and the logo image, plus four bindable inputs, namely the moment, its
 * detail settings and two nullable Boolean flags. Getters return the stored inputs, while each
 * setter is abstract, so the concrete binding can record a dirty bit and request a rebind whenever
 * a value is set. Static factories inflate or bind R.layout.fragment_moment and return that
 * concrete binding.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prush.typedtextview.TypedTextView;
import com.briverex.ticker.R;
import com.briverex.ticker.bean.DetailSettings;
import com.briverex.ticker.bean.Moment;
import com.briverex.ticker.ui.text.CountdownView;
import com.briverex.ticker.ui.text.EvaporateTextView;

public abstract class FragmentMomentBinding extends ViewDataBinding {
  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Group groupMomentInfo;

  @NonNull
  public final ImageView imgClock;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final View lineLeft;

  @NonNull
  public final View lineRight;

  @NonNull
  public final ConstraintLayout linearContainer;

  @NonNull
  public final LinearLayout linearCountdownView;

  @NonNull
  public final LinearLayout linearDate;

  @NonNull
  public final EvaporateTextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TypedTextView typedTextView;

  /**
   * In the concrete binding, setting a moment also moves the change listener onto it, so later
   * property changes on the moment refresh the title without another setter call.
   */
  @Bindable
  protected Moment mMoment;

  /**
   * Changes made inside this settings object are not observed; the views pick them up only when
   * the setter is called again.
   */
  @Bindable
  protected DetailSettings mDetailConfig;

  /**
   * Boxed, so null is a state distinct from false: the concrete binding treats a null
   * countdownVisible as false and a null expired as true.
   */
  @Bindable
  protected Boolean mCountdownVisible;

  @Bindable
  protected Boolean mExpired;

  /**
   * Receives views already located by the concrete binding's mapping step; _localFieldCount is the
   * number of observed inputs, which the moment binding passes as 1.
   */
  protected FragmentMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountdownView countdownView, FrameLayout frameLayout, Group groupMomentInfo,
      ImageView imgClock, ImageView imgLogo, View lineLeft, View lineRight,
      ConstraintLayout linearContainer, LinearLayout linearCountdownView, LinearLayout linearDate,
      EvaporateTextView tvDate, TextView tvTitle, TypedTextView typedTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countdownView = countdownView;
    this.frameLayout = frameLayout;
    this.groupMomentInfo = groupMomentInfo;
    this.imgClock = imgClock;
    this.imgLogo = imgLogo;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.linearContainer = linearContainer;
    this.linearCountdownView = linearCountdownView;
    this.linearDate = linearDate;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.typedTextView = typedTextView;
  }

  @NonNull
  public static FragmentMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in this call with the moment layout id.
    return ViewDataBinding.<FragmentMomentBinding>inflateInternal(inflater, R.layout.fragment_moment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMomentBinding>inflateInternal(inflater, R.layout.fragment_moment, null, false, component);
  }

  public static FragmentMomentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMomentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from fragment_moment.
    return (FragmentMomentBinding)bind(component, view, R.layout.fragment_moment);
  }

  /**
   * Gets the moment.
   */
  @Nullable
  public Moment getMoment() {
    // Returns the stored field directly, so it reflects the last setter call even when the views
    // have not been rebound yet.
    return mMoment;
  }

  /**
   * Set the moment.
   */
  public abstract void setMoment(@Nullable Moment moment);

  /**
   * Gets the detailConfig.
   */
  @Nullable
  public DetailSettings getDetailConfig() {
    return mDetailConfig;
  }

  /**
   * Set the detailConfig.<br>
   * The data will be bind into views
   */
  public abstract void setDetailConfig(@Nullable DetailSettings detailConfig);

  /**
   * Gets the countdownVisible.
   */
  @Nullable
  public Boolean getCountdownVisible() {
    return mCountdownVisible;
  }

  /**
   * Set the countdownVisible.
   */
  public abstract void setCountdownVisible(@Nullable Boolean countdownVisible);

  /**
   * Gets the expired.
   */
  @Nullable
  public Boolean getExpired() {
    return mExpired;
  }

  /**
   * Set the expired.
   */
  public abstract void setExpired(@Nullable Boolean expired);
}
