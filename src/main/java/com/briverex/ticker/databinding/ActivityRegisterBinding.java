/*
 * Declares the register screen's binding type. Final fields give direct access to the inflated
 * views and to the three kinds of included sub-binding, and a viewModel field holds the
 * RegisterViewModel passed to setViewModel. Every static inflate and bind method ends in the data
 * binding library, which builds the concrete binding for R.layout.activity_register. Overloads
 * without a component argument pass DataBindingUtil's default component, so callers normally use
 * those.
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
import com.briverex.ticker.ui.account.register.RegisterViewModel;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final IncludeLayoutAccountInputCodeBinding codeInput;

  @NonNull
  public final IncludeLayoutAccountPasswordBinding confirmPasswordInput;

  /**
   * passwordInput and confirmPasswordInput share one include type. Which field gets which included
   * view is fixed by the slot index the subclass casts from, not by the type.
   */
  @NonNull
  public final IncludeLayoutAccountPasswordBinding passwordInput;

  @NonNull
  public final IncludeLayoutAccountInputBinding phoneInput;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected RegisterViewModel viewModel;

  /**
   * Only a subclass calls this, with every view already located. Each field is assigned once here
   * and is final, so it refers to the same view for the whole life of the binding.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout formLayout, TextView submitButton, IncludeLayoutAccountInputCodeBinding codeInput,
      IncludeLayoutAccountPasswordBinding confirmPasswordInput,
      IncludeLayoutAccountPasswordBinding passwordInput,
      IncludeLayoutAccountInputBinding phoneInput, ImageView backButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formLayout = formLayout;
    this.submitButton = submitButton;
    this.codeInput = codeInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.passwordInput = passwordInput;
    this.phoneInput = phoneInput;
    this.backButton = backButton;
    this.titleText = titleText;
  }

  /**
   * Abstract so that the implementing binding can store the model and also mark its view-model
   * dirty bit and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach the result; the caller places the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads end in inflateInternal, which inflates activity_register and wraps
    // the new root view in its binding.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes the view came from
    // activity_register.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
