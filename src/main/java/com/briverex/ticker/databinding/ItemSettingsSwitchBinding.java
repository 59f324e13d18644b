/*
 * Declares the views and bindable values of a settings row with a title, a subtitle, an icon and a
 * material switch, plus static helpers to inflate or attach the item_settings_switch layout. The
 * setters are abstract, so a subclass decides how each value reaches the views, and the getters
 * return the last stored value. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the overload that inflates or binds.
 */
package com.briverex.ticker.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.briverex.ticker.R;

public abstract class ItemSettingsSwitchBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final SwitchMaterial switchView;

  @NonNull
  public final TextView subtitleView;

  /**
   * A boxed Boolean, so it can be null as well as true or false, and a caller that unboxes
   * getChecked() must handle null.
   */
  @Bindable
  protected Boolean checked;

  @Bindable
  protected String subtitle;

  @Bindable
  protected String title;

  @Bindable
  protected Drawable icon;

  /**
   * The views are located before this runs, so each final field is fixed for the life of the
   * binding.
   */
  protected ItemSettingsSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView iconView, SwitchMaterial switchView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.iconView = iconView;
    this.switchView = switchView;
    this.subtitleView = subtitleView;
  }

  public abstract void setChecked(@Nullable Boolean checked);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setTitle(@Nullable String title);

  public abstract void setIcon(@Nullable Drawable icon);

  @Nullable
  public Boolean getChecked() {
    return checked;
  }

  @Nullable
  public String getSubtitle() {
    return subtitle;
  }

  @Nullable
  public String getTitle() {
    return title;
  }

  @Nullable
  public Drawable getIcon() {
    return icon;
  }

  @NonNull
  public static ItemSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with no parent and attachToRoot false, so the caller must add the
    // root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemSettingsSwitchBinding)ViewDataBinding.<ItemSettingsSwitchBinding>inflateInternal(inflater, R.layout.item_settings_switch, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemSettingsSwitchBinding)ViewDataBinding.<ItemSettingsSwitchBinding>inflateInternal(inflater, R.layout.item_settings_switch, null, false, bindingComponent);
  }

  public static ItemSettingsSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingsSwitchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Returns the binding for a view already inflated from item_settings_switch.
    return (ItemSettingsSwitchBinding)bind(bindingComponent, view, R.layout.item_settings_switch);
  }
}
