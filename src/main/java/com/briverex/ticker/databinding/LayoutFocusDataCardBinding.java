/*
 * Abstract binding for R.layout.layout_focus_data_card that exposes no views, only three bindable
 * strings: title, subtitle and value. Each has a plain getter here and an abstract setter, so the
 * concrete subclass decides how a new string is marked dirty and shown. The static inflate and
 * bind overloads fill in the default binding component and delegate to ViewDataBinding with this
 * layout id.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

public abstract class LayoutFocusDataCardBinding extends ViewDataBinding {
  @Bindable
  protected String title;

  @Bindable
  protected String subtitle;

  @Bindable
  protected String value;

  /**
   * No views are passed up; the subclass keeps its container and text views in private fields of
   * its own.
   */
  protected LayoutFocusDataCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return title;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return subtitle;
  }

  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getValue() {
    return value;
  }

  @NonNull
  public static LayoutFocusDataCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFocusDataCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFocusDataCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the card into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<LayoutFocusDataCardBinding>inflateInternal(inflater, R.layout.layout_focus_data_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutFocusDataCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFocusDataCardBinding>inflateInternal(inflater, R.layout.layout_focus_data_card, null, false, component);
  }

  public static LayoutFocusDataCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFocusDataCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated card view instead of inflating a new one.
    return (LayoutFocusDataCardBinding)bind(component, view, R.layout.layout_focus_data_card);
  }
}
