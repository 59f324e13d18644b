/*
 * Declares the views and bindable values of a settings row with an icon, a title and a seek bar,
 * with static helpers that inflate or attach the item_settings_seekbar layout. The setters are
 * abstract, and the getters return the last stored value. Every overload without a component
 * passes DataBindingUtil.getDefaultComponent() down to the overload that does the work.
 */
package com.briverex.ticker.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

public abstract class ItemSettingsSeekbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView titleView;

  /**
   * Holds 0 until setMax runs; getMax returns this field and does not read the SeekBar.
   */
  @Bindable
  protected int max;

  @Bindable
  protected String title;

  @Bindable
  protected Drawable icon;

  /**
   * The views arrive already located, so each final field is fixed at construction.
   */
  protected ItemSettingsSeekbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, SeekBar seekBar, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.seekBar = seekBar;
    this.titleView = titleView;
  }

  public abstract void setMax(int max);

  public abstract void setTitle(@Nullable String title);

  public abstract void setIcon(@Nullable Drawable icon);

  public int getMax() {
    return max;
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
  public static ItemSettingsSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSettingsSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSettingsSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds because inflateInternal builds the binding registered for this layout id;
    // root and attachToRoot act as in LayoutInflater.inflate.
    return (ItemSettingsSeekbarBinding)ViewDataBinding.<ItemSettingsSeekbarBinding>inflateInternal(inflater, R.layout.item_settings_seekbar, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemSettingsSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemSettingsSeekbarBinding)ViewDataBinding.<ItemSettingsSeekbarBinding>inflateInternal(inflater, R.layout.item_settings_seekbar, null, false, bindingComponent);
  }

  /**
   * Returns the binding for a view already inflated from item_settings_seekbar.
   */
  public static ItemSettingsSeekbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingsSeekbarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemSettingsSeekbarBinding)bind(bindingComponent, view, R.layout.item_settings_seekbar);
  }
}
