/*
 * Declares the binding for the moment function button layout: four view references, seven nullable
 * bindable values, and the methods that inflate or bind that layout. The setters are abstract and
 * implemented in ViewMomentFunctionButtonBindingImpl, which stores the value and schedules a
 * rebind. The getters here return the last value stored, which is null until it is set. Every
 * inflate and bind overload ends at the same layout resource, and the shorter overloads fill in
 * DataBindingUtil's default component.
 */
package com.briverex.ticker.databinding;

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

import com.briverex.ticker.R;

public abstract class ViewMomentFunctionButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView primaryIcon;

  @NonNull
  public final ImageView secondaryIcon;

  @NonNull
  public final ImageView tertiaryIcon;

  @NonNull
  public final TextView label;

  /**
   * Bindable values are boxed so they can be null; the implementation unboxes them to 0 or false
   * when it applies them to views.
   */
  @Bindable
  protected String text;

  @Bindable
  protected Boolean selected;

  @Bindable
  protected Boolean expanded;

  /**
   * iconResId sets tertiaryIcon's image and secondaryIconRes sets secondaryIcon's image;
   * primaryIcon takes no image from either value.
   */
  @Bindable
  protected Integer iconResId;

  @Bindable
  protected Integer secondaryIconRes;

  /**
   * visible controls only secondaryIcon; primaryIcon's visibility comes from expanded and selected
   * instead.
   */
  @Bindable
  protected Boolean visible;

  @Bindable
  protected Integer tintColor;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the implementation
   * passes 0.
   */
  protected ViewMomentFunctionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView primaryIcon, ImageView secondaryIcon, ImageView tertiaryIcon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryIcon = primaryIcon;
    this.secondaryIcon = secondaryIcon;
    this.tertiaryIcon = tertiaryIcon;
    this.label = label;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return text;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return selected;
  }

  public abstract void setExpanded(@Nullable Boolean expanded);

  @Nullable
  public Boolean getExpanded() {
    return expanded;
  }

  public abstract void setIconResId(@Nullable Integer iconResId);

  @Nullable
  public Integer getIconResId() {
    return iconResId;
  }

  public abstract void setSecondaryIconRes(@Nullable Integer secondaryIconRes);

  @Nullable
  public Integer getSecondaryIconRes() {
    return secondaryIconRes;
  }

  public abstract void setVisible(@Nullable Boolean visible);

  @Nullable
  public Boolean getVisible() {
    return visible;
  }

  public abstract void setTintColor(@Nullable Integer tintColor);

  @Nullable
  public Integer getTintColor() {
    return tintColor;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * hierarchy itself.
   */
  @NonNull
  public static ViewMomentFunctionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewMomentFunctionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMomentFunctionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads pass view_moment_function_button to inflateInternal, which
    // inflates it and returns the binding typed as this class.
    return ViewDataBinding.<ViewMomentFunctionButtonBinding>inflateInternal(inflater, R.layout.view_moment_function_button, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewMomentFunctionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMomentFunctionButtonBinding>inflateInternal(inflater, R.layout.view_moment_function_button, null, false, component);
  }

  public static ViewMomentFunctionButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMomentFunctionButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_moment_function_button.
    return (ViewMomentFunctionButtonBinding)bind(component, view, R.layout.view_moment_function_button);
  }
}
