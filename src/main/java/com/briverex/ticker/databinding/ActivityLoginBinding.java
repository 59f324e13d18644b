/*
 * Typed handle to the login layout: text and image views, the root LinearLayout, two included
 * bindings for account and password input, and a bindable LoginViewModel slot. The abstract
 * setViewModel is where a subclass stores the model and schedules a rebind. getViewModel returns
 * whatever was last stored, which may be null. The bind and inflate overloads resolve to
 * ViewDataBinding's bind or inflateInternal for R.layout.activity_login and cast the result, using
 * DataBindingUtil's default component when none is passed.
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
import com.briverex.ticker.ui.account.login.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final IncludeLayoutAccountInputBinding includeAccountInput;

  @NonNull
  public final IncludeLayoutAccountLoginPasswordBinding includeLoginPassword;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSms;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read by the subclass's executeBindings; it is null until setViewModel stores a model.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * The parameter order starts with rootLayout, then btnRegister and btnLogin, and differs from
   * the field order. Subclasses must pass the views in this parameter order, because same-typed
   * views would otherwise be bound to the wrong fields without any compile error.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView btnRegister, TextView btnLogin,
      IncludeLayoutAccountLoginPasswordBinding includeLoginPassword,
      IncludeLayoutAccountInputBinding includeAccountInput, ImageView ivClose, ImageView ivSms,
      ImageView ivWechat, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.btnRegister = btnRegister;
    this.btnLogin = btnLogin;
    this.includeLoginPassword = includeLoginPassword;
    this.includeAccountInput = includeAccountInput;
    this.ivClose = ivClose;
    this.ivSms = ivSms;
    this.ivWechat = ivWechat;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations must store the model in mViewModel and request a rebind, because the binding
   * pass reads the field rather than any argument.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  /**
   * Returns null until setViewModel has been called with a model, so callers must handle null.
   */
  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The default component applies any DataBindingComponent that was registered through
   * DataBindingUtil.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root, following LayoutInflater rules.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityLoginBinding)inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * A null root and false leave the tree detached from any parent.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityLoginBinding)inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }
}
