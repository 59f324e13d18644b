/*
 * Declares the views and bindable values of a settings row with an icon, a title, a seek bar and
 * progress text, plus static helpers to inflate or attach the item_settings_seekbar_2 layout. The
 * setters are abstract, so a subclass decides how a change reaches the views, and the getters
 * return only the last stored value. Each inflate and bind overload that takes no component passes
 * DataBindingUtil.getDefaultComponent() on to the overload that does the work.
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

public abstract class ItemSettingsSeekbar2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView progressView;

  /**
   * These fields are written only by subclass setters, so reading one before any setter runs gives
   * 0 or null.
   */
  @Bindable
  protected int max;

  @Bindable
  protected int min;

  @Bindable
  protected String title;

  @Bindable
  protected Drawable icon;

  @Bindable
  protected int progress;

  /**
   * The subclass finds the views before this runs, so each final view field is set once here and
   * never changes.
   */
  protected ItemSettingsSeekbar2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, SeekBar seekBar, TextView titleView, TextView progressView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.seekBar = seekBar;
    this.titleView = titleView;
    this.progressView = progressView;
  }

  public abstract void setMax(int max);

  public abstract void setMin(int min);

  public abstract void setTitle(@Nullable String title);

  public abstract void setIcon(@Nullable Drawable icon);

  public abstract void setProgress(int progress);

  public int getMax() {
    return max;
  }

  public int getMin() {
    return min;
  }

  @Nullable
  public String getTitle() {
    return title;
  }

  @Nullable
  public Drawable getIcon() {
    return icon;
  }

  public int getProgress() {
    return progress;
  }

  @NonNull
  public static ItemSettingsSeekbar2Binding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSettingsSeekbar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSettingsSeekbar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds because inflateInternal builds the binding registered for this layout id.
    return (ItemSettingsSeekbar2Binding)ViewDataBinding.<ItemSettingsSeekbar2Binding>inflateInternal(inflater, R.layout.item_settings_seekbar_2, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemSettingsSeekbar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemSettingsSeekbar2Binding)ViewDataBinding.<ItemSettingsSeekbar2Binding>inflateInternal(inflater, R.layout.item_settings_seekbar_2, null, false, bindingComponent);
  }

  public static ItemSettingsSeekbar2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingsSeekbar2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Returns the binding for a view already inflated from item_settings_seekbar_2.
    return (ItemSettingsSeekbar2Binding)bind(bindingComponent, view, R.layout.item_settings_seekbar_2);
  }
}
