/*
 * Gives typed access to the single chart view of the fragment_statistics layout and creates or
 * attaches the binding for it. Inflate overloads funnel into ViewDataBinding.inflateInternal with
 * that layout id, and bind overloads into ViewDataBinding.bind. The overloads that take no
 * component supply DataBindingUtil.getDefaultComponent() and delegate to the ones that do.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.briverex.ticker.R;

public abstract class FragmentStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final BarChart barChart;

  /**
   * barChart is fixed at construction; the subclass passes in the view it located.
   */
  protected FragmentStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart barChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = barChart;
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root is not yet in any
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentStatisticsBinding>inflateInternal(inflater, R.layout.fragment_statistics, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the same layout, but root decides the layout parameters and, when attachToRoot is true,
    // receives the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentStatisticsBinding>inflateInternal(inflater, R.layout.fragment_statistics, root, attachToRoot, bindingComponent);
  }

  public static FragmentStatisticsBinding bind(@NonNull View view) {
    // Uses the default component for an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStatisticsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Returns the binding for an already inflated fragment_statistics view, cast to this type.
    return (FragmentStatisticsBinding)bind(bindingComponent, view, R.layout.fragment_statistics);
  }
}
