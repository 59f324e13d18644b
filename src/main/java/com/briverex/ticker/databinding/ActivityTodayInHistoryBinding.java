/*
 * Declares the today-in-history screen's binding: public fields for its image, list, switch and
 * title views, a view-model slot, and static inflate and bind methods tied to the
 * activity_today_in_history layout. Overloads without a component pass DataBindingUtil's default
 * component and then delegate to the fuller overload. Every path ends in inflateInternal or the
 * superclass bind lookup, which produce the subclass that implements setViewModel.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.briverex.ticker.R;
import com.briverex.ticker.ui.inhistory.TodayInHistoryViewModel;

public abstract class ActivityTodayInHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SwitchMaterial switchView;

  @NonNull
  public final TextView titleView;

  /**
   * The subclass's setViewModel writes this field and its bindings read it. It stays null until a
   * model is set.
   */
  @Bindable
  protected TodayInHistoryViewModel mViewModel;

  /**
   * _localFieldCount is the number of observer slots the subclass reserves. The views arrive
   * already cast from the mapped bindings array.
   */
  protected ActivityTodayInHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RecyclerView listView, SwitchMaterial switchView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.listView = listView;
    this.switchView = switchView;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable TodayInHistoryViewModel viewModel);

  @Nullable
  public TodayInHistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTodayInHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root does not receive layout params from any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTodayInHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTodayInHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityTodayInHistoryBinding>inflateInternal(inflater, R.layout.activity_today_in_history, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityTodayInHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityTodayInHistoryBinding>inflateInternal(inflater, R.layout.activity_today_in_history, null, false, bindingComponent);
  }

  public static ActivityTodayInHistoryBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTodayInHistoryBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the view having been inflated from activity_today_in_history.
    return (ActivityTodayInHistoryBinding)bind(bindingComponent, view, R.layout.activity_today_in_history);
  }
}
