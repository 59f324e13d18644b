/*
 * Declares typed references to the views of activity_code_login, plus a bindable
 * CodeLoginViewModel slot. Two of those references are nested bindings for included input layouts
 * rather than plain views. Static factories either inflate the layout or bind an existing view.
 * Each component-free variant delegates to its component-taking variant with DataBindingUtil's
 * default component. A subclass supplies the views through the protected constructor and
 * implements setViewModel, while getViewModel only returns the stored field.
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
import com.briverex.ticker.ui.account.login.CodeLoginViewModel;

public abstract class ActivityCodeLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView btnNext;

  @Bindable
  protected CodeLoginViewModel viewModel;

  /**
   * This is the binding of the included code-entry layout, not a View, so its content is changed
   * through its own setters.
   */
  @NonNull
  public final IncludeLayoutAccountInputCodeBinding includeCodeInput;

  /**
   * Likewise the binding of the included phone-entry layout.
   */
  @NonNull
  public final IncludeLayoutAccountInputBinding includePhoneInput;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount tells the base class how many observable slots to track for this binding.
   */
  protected ActivityCodeLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, TextView btnNext,
      IncludeLayoutAccountInputCodeBinding includeCodeInput,
      IncludeLayoutAccountInputBinding includePhoneInput, ImageView btnBack, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.btnNext = btnNext;
    this.includeCodeInput = includeCodeInput;
    this.includePhoneInput = includePhoneInput;
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityCodeLoginBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCodeLoginBinding inflateViewWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as inflateViewWithParentAndComponent with the default component; attachToParent decides
    // whether the root is also added to parent.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCodeLoginBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCodeLoginBinding>inflateInternal(inflater, R.layout.activity_code_login, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCodeLoginBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: there is no parent, so the root gets no layout params from a container.
    return ViewDataBinding.<ActivityCodeLoginBinding>inflateInternal(inflater, R.layout.activity_code_login, null, false, component);
  }

  public static ActivityCodeLoginBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCodeLoginBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on bind returning the binding for R.layout.activity_code_login for this
    // view.
    return (ActivityCodeLoginBinding)bind(component, view, R.layout.activity_code_login);
  }

  @Nullable
  public CodeLoginViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable CodeLoginViewModel viewModel);
}
