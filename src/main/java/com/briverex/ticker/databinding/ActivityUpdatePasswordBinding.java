/*
 * Declares the update-password screen's binding: public fields for its container, back and submit
 * buttons and title, three bindings for the included account-password layout, a view-model slot,
 * and static inflate and bind methods tied to the activity_update_password layout. Overloads
 * without a component pass DataBindingUtil's default component and delegate to the fuller
 * overload. Each path ends in inflateInternal or the superclass bind lookup, which produce the
 * subclass that implements setViewModel and pushes labels, hints and LiveData into the included
 * bindings.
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
import com.briverex.ticker.ui.account.update.UpdatePasswordViewModel;

public abstract class ActivityUpdatePasswordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView submitButton;

  /**
   * Each of the three password fields is a binding for the included account-password layout, not a
   * plain view. The subclass sets its label, hint and LiveData.
   */
  @NonNull
  public final IncludeLayoutAccountPasswordBinding confirmPasswordLayout;

  @NonNull
  public final IncludeLayoutAccountPasswordBinding newPasswordLayout;

  @NonNull
  public final IncludeLayoutAccountPasswordBinding oldPasswordLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleView;

  /**
   * The subclass's setViewModel writes this field, and its bindings and submit click read it. It
   * stays null until a model is set.
   */
  @Bindable
  protected UpdatePasswordViewModel mViewModel;

  /**
   * The three included bindings come in the order confirm, new, old, matching their slots 7, 6 and
   * 5 in the subclass's bindings array.
   */
  protected ActivityUpdatePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout, TextView submitButton,
      IncludeLayoutAccountPasswordBinding confirmPasswordLayout,
      IncludeLayoutAccountPasswordBinding newPasswordLayout,
      IncludeLayoutAccountPasswordBinding oldPasswordLayout, ImageView backButton,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.submitButton = submitButton;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.newPasswordLayout = newPasswordLayout;
    this.oldPasswordLayout = oldPasswordLayout;
    this.backButton = backButton;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable UpdatePasswordViewModel viewModel);

  @Nullable
  public UpdatePasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root does not receive layout params from any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityUpdatePasswordBinding>inflateInternal(inflater, R.layout.activity_update_password, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityUpdatePasswordBinding>inflateInternal(inflater, R.layout.activity_update_password, null, false, bindingComponent);
  }

  public static ActivityUpdatePasswordBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdatePasswordBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the view having been inflated from activity_update_password.
    return (ActivityUpdatePasswordBinding)bind(bindingComponent, view, R.layout.activity_update_password);
  }
}
