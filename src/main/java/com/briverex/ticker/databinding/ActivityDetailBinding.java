/*
 * Gives typed access to the four FragmentContainerView slots and the root ConstraintLayout of
 * activity_detail, with no variables to bind. Static factories either inflate that layout or bind
 * a view already inflated from it. The variants without a component pass DataBindingUtil's default
 * component on. Those calls end in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_detail. A subclass resolves the five views and passes them to the protected
 * constructor, which only stores them.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.briverex.ticker.R;

public abstract class ActivityDetailBinding extends ViewDataBinding {
  /**
   * The four containers are separate views; which fragment each one hosts is decided by the code
   * that uses this binding.
   */
  @NonNull
  public final FragmentContainerView firstFragmentContainer;

  @NonNull
  public final FragmentContainerView secondFragmentContainer;

  @NonNull
  public final FragmentContainerView thirdFragmentContainer;

  @NonNull
  public final FragmentContainerView fourthFragmentContainer;

  /**
   * The root of the layout, exposed so callers can reach it directly as a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The views arrive already cast by the subclass, and each is stored once in a final field that
   * is never reassigned.
   */
  protected ActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView firstFragmentContainer, FragmentContainerView secondFragmentContainer,
      FragmentContainerView thirdFragmentContainer, FragmentContainerView fourthFragmentContainer,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstFragmentContainer = firstFragmentContainer;
    this.secondFragmentContainer = secondFragmentContainer;
    this.thirdFragmentContainer = thirdFragmentContainer;
    this.fourthFragmentContainer = fourthFragmentContainer;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ActivityDetailBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDetailBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent lets the inflater use its layout params, and attachToParent decides whether
    // the root is also added to it.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailBinding>inflateInternal(inflater, R.layout.activity_detail, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDetailBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: with no parent, the root gets no container layout params and is attached
    // to nothing.
    return ViewDataBinding.<ActivityDetailBinding>inflateInternal(inflater, R.layout.activity_detail, null, false, component);
  }

  public static ActivityDetailBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on bind returning the binding for R.layout.activity_detail for this view.
    return (ActivityDetailBinding)bind(component, view, R.layout.activity_detail);
  }
}
