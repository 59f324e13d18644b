/*
 * Gives typed access to the nine views of the overlap_settings layout: two divider views, two
 * images, a RecyclerView, a Lottie animation view and three text views. It declares no view model
 * or bindable variable, so it only locates views and binds no data into them. The inflate
 * overloads reach ViewDataBinding.inflateInternal with R.layout.overlap_settings and use
 * DataBindingUtil's default component when none is given. The bind overloads wrap an existing view
 * of that layout.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.briverex.ticker.R;

public abstract class OverlapSettingsBinding extends ViewDataBinding {
  @NonNull
  public final View dividerView;

  @NonNull
  public final View dividerVerticalView;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView hideImage;

  /**
   * Nothing in this binding configures the list; its adapter and layout manager are set elsewhere.
   */
  @NonNull
  public final RecyclerView momentList;

  @NonNull
  public final LottieAnimationView tipAnimation;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order differs from the layout's slot numbering, so the subclass casts each slot
   * and passes it in this order.
   */
  protected OverlapSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerView, View dividerVerticalView, ImageView deleteImage, ImageView hideImage,
      RecyclerView momentList, LottieAnimationView tipAnimation, TextView cancelText,
      TextView saveText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.dividerVerticalView = dividerVerticalView;
    this.deleteImage = deleteImage;
    this.hideImage = hideImage;
    this.momentList = momentList;
    this.tipAnimation = tipAnimation;
    this.cancelText = cancelText;
    this.saveText = saveText;
    this.titleText = titleText;
  }

  @NonNull
  public static OverlapSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OverlapSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverlapSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic argument types the result, and the layout id fixes which layout is inflated.
    return ViewDataBinding.<OverlapSettingsBinding>inflateInternal(inflater, R.layout.overlap_settings, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OverlapSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OverlapSettingsBinding>inflateInternal(inflater, R.layout.overlap_settings, null, false, component);
  }

  public static OverlapSettingsBinding bind(@NonNull View view) {
    // Binds an existing view tree rather than inflating one; the tree should come from
    // overlap_settings, since that layout id is passed on.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OverlapSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (OverlapSettingsBinding)bind(component, view, R.layout.overlap_settings);
  }
}
