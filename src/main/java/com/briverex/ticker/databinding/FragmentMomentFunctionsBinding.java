/*
 * Declares the binding for the moment functions layout: five MomentFunctionButton handles inside a
 * LinearLayout container, plus two bindable inputs, a DetailViewModel and a Moment. Getters return
 * the stored inputs, while the setters are abstract and are left to a subclass. Static factories
 * inflate or bind R.layout.fragment_moment_functions.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;
import com.briverex.ticker.bean.Moment;
import com.briverex.ticker.ui.MomentFunctionButton;
import com.briverex.ticker.ui.moment.DetailViewModel;

public abstract class FragmentMomentFunctionsBinding extends ViewDataBinding {
  @NonNull
  public final MomentFunctionButton btnFunc1;

  @NonNull
  public final MomentFunctionButton btnFunc2;

  @NonNull
  public final MomentFunctionButton btnFunc3;

  @NonNull
  public final MomentFunctionButton btnFunc4;

  @NonNull
  public final MomentFunctionButton btnFunc5;

  @NonNull
  public final LinearLayout functionsContainer;

  /**
   * Both inputs stay null until they are set, so callers of the getters must allow for null before
   * the first assignment.
   */
  @Bindable
  protected DetailViewModel mViewModel;

  @Bindable
  protected Moment mMoment;

  /**
   * Stores the buttons in the order they are passed, so btnFunc1 to btnFunc5 match the constructor
   * arguments one to one.
   */
  protected FragmentMomentFunctionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MomentFunctionButton btnFunc1, MomentFunctionButton btnFunc2,
      MomentFunctionButton btnFunc3, MomentFunctionButton btnFunc4, MomentFunctionButton btnFunc5,
      LinearLayout functionsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFunc1 = btnFunc1;
    this.btnFunc2 = btnFunc2;
    this.btnFunc3 = btnFunc3;
    this.btnFunc4 = btnFunc4;
    this.btnFunc5 = btnFunc5;
    this.functionsContainer = functionsContainer;
  }

  @NonNull
  public static FragmentMomentFunctionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller has to add the root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMomentFunctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMomentFunctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in this call with the functions layout id.
    return ViewDataBinding.<FragmentMomentFunctionsBinding>inflateInternal(inflater, R.layout.fragment_moment_functions, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMomentFunctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMomentFunctionsBinding>inflateInternal(inflater, R.layout.fragment_moment_functions, null, false, component);
  }

  public static FragmentMomentFunctionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMomentFunctionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from fragment_moment_functions.
    return (FragmentMomentFunctionsBinding)bind(component, view, R.layout.fragment_moment_functions);
  }

  /**
   * Gets the viewModel.
   */
  @Nullable
  public DetailViewModel getViewModel() {
    // Returns the stored field directly, even when the views have not been rebound since the last
    // setter call.
    return mViewModel;
  }

  /**
   * Set the viewModel.
   */
  public abstract void setViewModel(@Nullable DetailViewModel viewModel);

  /**
   * Gets the moment.
   */
  @Nullable
  public Moment getMoment() {
    return mMoment;
  }

  /**
   * Set the moment.
   */
  public abstract void setMoment(@Nullable Moment moment);
}
