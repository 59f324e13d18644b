/*
 * Declares the view references and bindable variables of the focus screen layout,
 * R.layout.activity_focus, plus the static entry points that inflate or bind it. The constructor
 * only stores views that a subclass has already located. Getters return the stored variables while
 * every setter is abstract, so the subclass decides which assignments schedule a rebind. The
 * inflate and bind overloads that take no component fill in DataBindingUtil's default component
 * and delegate to the overloads that take one, which call into ViewDataBinding with this layout
 * id.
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
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.briverex.ticker.R;
import com.briverex.ticker.bean.Moment;
import com.briverex.ticker.ui.TimeUsageChartView;
import com.briverex.ticker.ui.focus.FocusViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityFocusBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnEdit;

  /**
   * A nested binding for an included data card rather than a view; the card's own views and
   * variables are reached through it, as with recordCard and timeCard below.
   */
  @NonNull
  public final LayoutFocusDataCardBinding btnHistory;

  @NonNull
  public final LayoutFocusDataCardBinding recordCard;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final TimeUsageChartView usageChart;

  @NonNull
  public final ViewPager2 chartPager;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FragmentContainerView focusCalendarContainer;

  /**
   * Typed as a plain View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View albumView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ConstraintLayout layoutData;

  @NonNull
  public final LayoutFocusDataCardBinding timeCard;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final MotionLayout rootLayout;

  @NonNull
  public final TextView statisticsText;

  @NonNull
  public final TextView usageChartValue;

  /**
   * The bindable variables are nullable and start null; they stay null until the matching setter
   * runs, and the getters return them with no fallback.
   */
  @Bindable
  protected FocusViewModel viewModel;

  @Bindable
  protected FocusViewModel.FocusViewBean focusViewBean;

  @Bindable
  protected Integer tabPosition;

  @Bindable
  protected Integer dayPosition;

  @Bindable
  protected Boolean running;

  @Bindable
  protected Moment moment;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve for the subclass's
   * change listeners; every other argument is stored one-to-one into the matching final field.
   */
  protected ActivityFocusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ImageView btnBack, ImageView btnEdit,
      LayoutFocusDataCardBinding btnHistory, LayoutFocusDataCardBinding recordCard, ImageView btnShare, TimeUsageChartView usageChart,
      ViewPager2 chartPager, LinearLayout container, FloatingActionButton fab,
      FragmentContainerView focusCalendarContainer, View albumView, ImageView backgroundImage,
      ConstraintLayout layoutData, LayoutFocusDataCardBinding timeCard,
      MagicIndicator magicIndicator, MotionLayout rootLayout, TextView statisticsText,
      TextView usageChartValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnBack = btnBack;
    this.btnEdit = btnEdit;
    this.btnHistory = btnHistory;
    this.recordCard = recordCard;
    this.btnShare = btnShare;
    this.usageChart = usageChart;
    this.chartPager = chartPager;
    this.container = container;
    this.fab = fab;
    this.focusCalendarContainer = focusCalendarContainer;
    this.albumView = albumView;
    this.backgroundImage = backgroundImage;
    this.layoutData = layoutData;
    this.timeCard = timeCard;
    this.magicIndicator = magicIndicator;
    this.rootLayout = rootLayout;
    this.statisticsText = statisticsText;
    this.usageChartValue = usageChartValue;
  }

  /**
   * Abstract so the implementation chooses whether storing the value also marks bindings dirty and
   * requests a rebind.
   */
  public abstract void setTabPosition(@Nullable Integer tabPosition);

  @Nullable
  public FocusViewModel.FocusViewBean getFocusViewBean() {
    return focusViewBean;
  }

  public abstract void setDayPosition(@Nullable Integer dayPosition);

  @Nullable
  public Boolean getRunning() {
    return running;
  }

  @Nullable
  public Integer getTabPosition() {
    return tabPosition;
  }

  @Nullable
  public Moment getMoment() {
    return moment;
  }

  @Nullable
  public Integer getDayPosition() {
    return dayPosition;
  }

  @Nullable
  public FocusViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setMoment(@Nullable Moment moment);

  public abstract void setFocusViewBean(@Nullable FocusViewModel.FocusViewBean focusViewBean);

  public abstract void setRunning(@Nullable Boolean running);

  public abstract void setViewModel(@Nullable FocusViewModel viewModel);

  /**
   * Passes a null parent and no attachment, so the returned root is not added to any container.
   */
  @NonNull
  public static ActivityFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_focus into root, attaching it only when attachToRoot is true, and returns
   * its binding; component is passed through untyped.
   */
  @Deprecated
  @NonNull
  public static ActivityFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFocusBinding>inflateInternal(inflater, R.layout.activity_focus, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFocusBinding>inflateInternal(inflater, R.layout.activity_focus, null, false, component);
  }

  /**
   * Binds a view that was already inflated from activity_focus instead of inflating a new one; the
   * cast assumes the view's root maps to this layout.
   */
  public static ActivityFocusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFocusBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFocusBinding)bind(component, view, R.layout.activity_focus);
  }
}
