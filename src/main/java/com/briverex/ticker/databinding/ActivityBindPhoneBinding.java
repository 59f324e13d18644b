/*
 * Declares the binding for the phone-binding screen. It holds a view model slot, the back button,
 * the title, the submit button, the root layout and four included input bindings for phone, code,
 * password and password confirmation. Static factories inflate activity_bind_phone or bind an
 * existing view, and each falls back to DataBindingUtil's default component when none is given.
 * Subclasses store the views they find through the constructor and provide setViewModel, which
 * fills mViewModel.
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
import com.briverex.ticker.ui.account.bind.BindPhoneViewModel;

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  /**
   * Null until setViewModel runs; getViewModel returns it exactly as stored.
   */
  @Bindable
  protected BindPhoneViewModel mViewModel;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final IncludeLayoutAccountInputCodeBinding codeInput;

  @NonNull
  public final IncludeLayoutAccountPasswordBinding confirmPasswordInput;

  @NonNull
  public final IncludeLayoutAccountPasswordBinding passwordInput;

  @NonNull
  public final IncludeLayoutAccountInputBinding phoneInput;

  /**
   * The parameters come in a different order from the field declarations, and a subclass must pass
   * its views in this order. Two of the arguments share the password binding type, so swapping
   * them would still compile.
   */
  protected ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView submitButton, IncludeLayoutAccountInputCodeBinding codeInput,
      IncludeLayoutAccountPasswordBinding confirmPasswordInput,
      IncludeLayoutAccountPasswordBinding passwordInput,
      IncludeLayoutAccountInputBinding phoneInput, ImageView backButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.submitButton = submitButton;
    this.codeInput = codeInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.passwordInput = passwordInput;
    this.phoneInput = phoneInput;
    this.backButton = backButton;
    this.titleText = titleText;
  }

  @Deprecated
  @NonNull
  public static ActivityBindPhoneBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates into root, attaching only if attachToRoot is true.
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindPhoneBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment; the caller places the returned root view.
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, null, false, component);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflateDefault(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindPhoneBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_bind_phone, since the result is cast to this type.
    return (ActivityBindPhoneBinding) ViewDataBinding.bind(component, view, R.layout.activity_bind_phone);
  }

  public static ActivityBindPhoneBinding bindDefault(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public BindPhoneViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The implementation stores the model and schedules a rebind so that the included inputs receive
   * its LiveData.
   */
  public abstract void setViewModel(@Nullable BindPhoneViewModel viewModel);
}
