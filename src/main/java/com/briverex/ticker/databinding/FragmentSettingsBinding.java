/*
 * Gives the settings tab typed access to its premium card, switches and rows without view lookups.
 * A concrete subclass finds the views and passes them into the protected constructor, which stores
 * each one once in a final field. Callers obtain an instance only through the static inflate and
 * bind methods, which route through ViewDataBinding with R.layout.fragment_settings. Overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent().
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

/**
 * Base binding of fragment_settings (the main screen's settings tab): the premium card and the rows,
 * in the generated shape (fields in name order, as FragmentSettingsBindingImpl passes them).
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardPremium;

  @NonNull
  public final View dividerFeedback;

  @NonNull
  public final ImageView imgCrown;

  @NonNull
  public final ImageView imgLockScreen;

  @NonNull
  public final ImageView imgOverlap;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final LinearLayout linearOverlap;

  @NonNull
  public final LinearLayout linearSettingsRoot;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llHelpFeedback;

  @NonNull
  public final LinearLayout llIcs;

  @NonNull
  public final LinearLayout llLockScreen;

  @NonNull
  public final LinearLayout llNumeralsTypeface;

  @NonNull
  public final LinearLayout llPreferences;

  @NonNull
  public final LinearLayout llRateApp;

  @NonNull
  public final LinearLayout llShareApp;

  @NonNull
  public final LinearLayout llThemeColor;

  @NonNull
  public final LinearLayout llWidgets;

  @NonNull
  public final View shapeLine;

  @NonNull
  public final SwitchCompat switchLockScreen;

  @NonNull
  public final SwitchCompat switchOverlap;

  @NonNull
  public final TextView tvPremium;

  @NonNull
  public final TextView tvUnlockPremium;

  /**
   * Arguments are matched by position only. Twelve LinearLayouts and four ImageViews each run back
   * to back, and there are also two Views, two SwitchCompats and two TextViews. Swapping two
   * arguments of one type therefore compiles but wires a field to another view. _localFieldCount
   * is passed on unchanged.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardPremium, View dividerFeedback, ImageView imgCrown, ImageView imgLockScreen,
      ImageView imgOverlap, ImageView ivLock, LinearLayout linearOverlap,
      LinearLayout linearSettingsRoot, LinearLayout llAbout, LinearLayout llHelpFeedback,
      LinearLayout llIcs, LinearLayout llLockScreen, LinearLayout llNumeralsTypeface,
      LinearLayout llPreferences, LinearLayout llRateApp, LinearLayout llShareApp,
      LinearLayout llThemeColor, LinearLayout llWidgets, View shapeLine,
      SwitchCompat switchLockScreen, SwitchCompat switchOverlap, TextView tvPremium,
      TextView tvUnlockPremium) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardPremium = cardPremium;
    this.dividerFeedback = dividerFeedback;
    this.imgCrown = imgCrown;
    this.imgLockScreen = imgLockScreen;
    this.imgOverlap = imgOverlap;
    this.ivLock = ivLock;
    this.linearOverlap = linearOverlap;
    this.linearSettingsRoot = linearSettingsRoot;
    this.llAbout = llAbout;
    this.llHelpFeedback = llHelpFeedback;
    this.llIcs = llIcs;
    this.llLockScreen = llLockScreen;
    this.llNumeralsTypeface = llNumeralsTypeface;
    this.llPreferences = llPreferences;
    this.llRateApp = llRateApp;
    this.llShareApp = llShareApp;
    this.llThemeColor = llThemeColor;
    this.llWidgets = llWidgets;
    this.shapeLine = shapeLine;
    this.switchLockScreen = switchLockScreen;
    this.switchOverlap = switchOverlap;
    this.tvPremium = tvPremium;
    this.tvUnlockPremium = tvUnlockPremium;
  }

  /**
   * Default-component inflate. With attachToRoot false, the root only supplies layout parameters
   * and the caller adds the returned root itself.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here; the type argument fixes the result as this binding type
    // for the fragment_settings layout.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and no attaching, so layout parameters on the root element are not resolved
    // against a parent.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  /**
   * Binds an already inflated fragment_settings view, using the default component.
   */
  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_settings.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
