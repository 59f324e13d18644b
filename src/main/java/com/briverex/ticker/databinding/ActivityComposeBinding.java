/*
 * Holds the single ComposeView of activity_compose and a bindable TodayInHistoryViewModel slot. It
 * provides static factories that inflate that layout or bind an existing view. The component-free
 * factories pass DataBindingUtil's default component to their component-taking counterparts. Those
 * counterparts call ViewDataBinding.inflateInternal or bind with R.layout.activity_compose, and
 * setViewModel is left to the subclass.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;
import com.briverex.ticker.ui.inhistory.TodayInHistoryViewModel;

public abstract class ActivityComposeBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  /**
   * Read through getViewModel; it is null until a subclass's setViewModel stores a model.
   */
  @Bindable
  protected TodayInHistoryViewModel viewModel;

  /**
   * composeView comes from the subclass's view mapping; the component, root and field count go to
   * the base class.
   */
  protected ActivityComposeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  @NonNull
  public static ActivityComposeBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityComposeBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the component-taking variant with the default component; attachToParent decides
    // whether the root is also added to parent.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityComposeBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityComposeBinding>inflateInternal(inflater, R.layout.activity_compose, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityComposeBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false yields a detached root with no container layout
    // params.
    return ViewDataBinding.<ActivityComposeBinding>inflateInternal(inflater, R.layout.activity_compose, null, false, component);
  }

  public static ActivityComposeBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityComposeBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding that bind resolves for this layout id, cast to this type, so view is
    // expected to be the root of activity_compose.
    return (ActivityComposeBinding)bind(component, view, R.layout.activity_compose);
  }

  @Nullable
  public TodayInHistoryViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable TodayInHistoryViewModel viewModel);
}
