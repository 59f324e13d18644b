/*
 * Declares the typed view fields and the bindable PomoSettings of the focus settings layout,
 * together with static factories that create or attach the binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_focus_settings. The bind overloads attach
 * to a view already inflated from that layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and setSettings is left for the subclass to implement.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.briverex.ticker.R;
import com.briverex.ticker.ui.focus.PomoSettings;

public abstract class ActivityFocusSettingsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final ImageView imgClose;

  /**
   * Not a view but the nested binding of an included switch row, carrying that row's own views and
   * variables; the other ItemSettings fields are the same.
   */
  @NonNull
  public final ItemSettingsSwitchBinding autoStartSwitch;

  @NonNull
  public final ItemSettingsSeekbarBinding pomoSeekbar;

  @NonNull
  public final ItemSettingsSeekbarBinding breakSeekbar;

  @NonNull
  public final ItemSettingsSwitchBinding vibrateSwitch;

  @NonNull
  public final LinearLayout settingsLayout;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected PomoSettings mSettings;

  /**
   * _localFieldCount tells the base class how many observed slots the subclass registers.
   */
  protected ActivityFocusSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnOk, ImageView imgClose,
      ItemSettingsSwitchBinding autoStartSwitch, ItemSettingsSeekbarBinding pomoSeekbar,
      ItemSettingsSeekbarBinding breakSeekbar, ItemSettingsSwitchBinding vibrateSwitch,
      LinearLayout settingsLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.imgClose = imgClose;
    this.autoStartSwitch = autoStartSwitch;
    this.pomoSeekbar = pomoSeekbar;
    this.breakSeekbar = breakSeekbar;
    this.vibrateSwitch = vibrateSwitch;
    this.settingsLayout = settingsLayout;
    this.titleText = titleText;
  }

  /**
   * Implementations must store the value in mSettings, because getSettings returns that field
   * unchanged.
   */
  public abstract void setSettings(@Nullable PomoSettings settings);

  @Nullable
  public PomoSettings getSettings() {
    return mSettings;
  }

  @NonNull
  public static ActivityFocusSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so this binding uses the same component as others created
    // without one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFocusSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFocusSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFocusSettingsBinding>inflateInternal(inflater, R.layout.activity_focus_settings, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFocusSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned unattached.
    return ViewDataBinding.<ActivityFocusSettingsBinding>inflateInternal(inflater, R.layout.activity_focus_settings, null, false, component);
  }

  public static ActivityFocusSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFocusSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_focus_settings, since the binding
    // is chosen by that layout id.
    return (ActivityFocusSettingsBinding)bind(component, view, R.layout.activity_focus_settings);
  }
}
