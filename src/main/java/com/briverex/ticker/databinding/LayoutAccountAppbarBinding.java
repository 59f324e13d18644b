/*
 * Abstract binding for R.layout.layout_account_appbar that exposes the toolbar row, back button
 * and title text view as public fields and keeps a bindable title string. The short inflate and
 * bind overloads pass DataBindingUtil's default component to the longer ones, which hand the
 * layout id to ViewDataBinding to build the concrete instance. setTitle is left to that subclass,
 * which copies the title into the views on its next rebind.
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

import com.briverex.ticker.R;

public abstract class LayoutAccountAppbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView titleView;

  /**
   * Backs getTitle; setTitle in the subclass writes it and schedules the rebind that shows it.
   */
  @Bindable
  protected String title;

  /**
   * The subclass passes views it has already cast out of its mapped bindings array, so these final
   * fields are set once and keep pointing at the same views.
   */
  protected LayoutAccountAppbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout toolbar, ImageView backButton, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.backButton = backButton;
    this.titleView = titleView;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return title;
  }

  @NonNull
  public static LayoutAccountAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAccountAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAccountAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAccountAppbarBinding>inflateInternal(inflater, R.layout.layout_account_appbar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutAccountAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view comes back detached for the caller to
    // add.
    return ViewDataBinding.<LayoutAccountAppbarBinding>inflateInternal(inflater, R.layout.layout_account_appbar, null, false, component);
  }

  public static LayoutAccountAppbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAccountAppbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutAccountAppbarBinding)bind(component, view, R.layout.layout_account_appbar);
  }
}
