/*
 * Declares the views and nested input bindings of the forgot-password layout plus a bindable
 * ForgotViewModel, with static helpers that inflate R.layout.activity_forgot or attach to a view
 * already inflated from it. The inflate overloads end in ViewDataBinding.inflateInternal, and
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). setViewModel is left
 * for the subclass, which must store the value in mViewModel for getViewModel to return it.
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
import com.briverex.ticker.ui.account.forgot.ForgotViewModel;

public abstract class ActivityForgotBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The nested binding of the included code-entry layout, through which its views are reached.
   */
  @NonNull
  public final IncludeLayoutAccountInputCodeBinding codeInput;

  /**
   * newPasswordInput and confirmPasswordInput are two separate instances of the same password row
   * binding, one per field.
   */
  @NonNull
  public final IncludeLayoutAccountPasswordBinding newPasswordInput;

  @NonNull
  public final IncludeLayoutAccountPasswordBinding confirmPasswordInput;

  @NonNull
  public final IncludeLayoutAccountInputBinding accountInput;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView hintText;

  @Bindable
  protected ForgotViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed slots the subclass registers.
   */
  protected ActivityForgotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout formLayout, TextView titleText, IncludeLayoutAccountInputCodeBinding codeInput,
      IncludeLayoutAccountPasswordBinding newPasswordInput,
      IncludeLayoutAccountPasswordBinding confirmPasswordInput,
      IncludeLayoutAccountInputBinding accountInput, ImageView backButton, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formLayout = formLayout;
    this.titleText = titleText;
    this.codeInput = codeInput;
    this.newPasswordInput = newPasswordInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.accountInput = accountInput;
    this.backButton = backButton;
    this.hintText = hintText;
  }

  public abstract void setViewModel(@Nullable ForgotViewModel viewModel);

  @Nullable
  public ForgotViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityForgotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForgotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotBinding>inflateInternal(inflater, R.layout.activity_forgot, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityForgotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned unattached.
    return ViewDataBinding.<ActivityForgotBinding>inflateInternal(inflater, R.layout.activity_forgot, null, false, component);
  }

  public static ActivityForgotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgotBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from activity_forgot, since the binding is chosen by
    // that layout id.
    return (ActivityForgotBinding)bind(component, view, R.layout.activity_forgot);
  }
}
