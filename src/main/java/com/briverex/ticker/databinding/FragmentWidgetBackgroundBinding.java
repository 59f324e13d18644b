/*
 * Exposes two image views and a label from fragment_widget_background, together with one bindable
 * input: a nullable Boolean named visible. A subclass must implement setVisible; getVisible only
 * returns what was last stored. Inflate overloads end in ViewDataBinding.inflateInternal with that
 * layout id, and bind overloads end in ViewDataBinding.bind. DataBindingUtil.getDefaultComponent()
 * is filled in when no component is passed.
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

public abstract class FragmentWidgetBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final TextView textLabel;

  /**
   * Has three states: null until setVisible is called, then true or false. Callers of getVisible
   * must therefore handle null.
   */
  @Bindable
  protected Boolean visible;

  /**
   * The views are fixed for the binding's life and are passed in the order left image, right
   * image, label.
   */
  protected FragmentWidgetBackgroundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageLeft, ImageView imageRight, TextView textLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.textLabel = textLabel;
  }

  /**
   * This is abstract, so each concrete binding decides how the stored value reaches the views.
   */
  public abstract void setVisible(@Nullable Boolean visible);

  @Nullable
  public Boolean getVisible() {
    return visible;
  }

  @NonNull
  public static FragmentWidgetBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWidgetBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentWidgetBackgroundBinding>inflateInternal(inflater, R.layout.fragment_widget_background, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentWidgetBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and, when attachToRoot is true, receives the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWidgetBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentWidgetBackgroundBinding>inflateInternal(inflater, R.layout.fragment_widget_background, root, attachToRoot, bindingComponent);
  }

  public static FragmentWidgetBackgroundBinding bind(@NonNull View view) {
    // Uses the default component for an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWidgetBackgroundBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the binding found or created for an inflated fragment_widget_background view.
    return (FragmentWidgetBackgroundBinding)bind(bindingComponent, view, R.layout.fragment_widget_background);
  }
}
