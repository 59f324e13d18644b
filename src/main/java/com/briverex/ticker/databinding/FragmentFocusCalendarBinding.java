/*
 * Declares the binding for the focus calendar layout: seven view fields plus the bindable
 * FocusViewModel, whose setter a subclass implements. The inflate overloads inflate
 * fragment_focus_calendar, and the bind overloads attach to an existing view. Both fall back to
 * DataBindingUtil's default component when none is given.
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

import com.haibin.calendarview.CalendarView;
import com.briverex.ticker.R;
import com.briverex.ticker.ui.focus.FocusViewModel;

public abstract class FragmentFocusCalendarBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final ImageView prevButton;

  @NonNull
  public final TextView recordsText;

  /**
   * Changed only through the subclass's setFocusViewModel. getFocusViewModel returns the last
   * value set, possibly null.
   */
  @Bindable
  protected FocusViewModel mFocusViewModel;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * The parameter order differs from the field order, so a subclass must pass each view in exactly
   * this position.
   */
  protected FragmentFocusCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView calendarView, ImageView nextButton, ImageView prevButton,
      LinearLayout headerLayout, LinearLayout contentLayout, TextView monthText, TextView recordsText) {
    // _localFieldCount is the number of observable slots the base class reserves for change
    // listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.monthText = monthText;
    this.recordsText = recordsText;
  }

  public abstract void setFocusViewModel(@Nullable FocusViewModel focusViewModel);

  @Nullable
  public FocusViewModel getFocusViewModel() {
    return mFocusViewModel;
  }

  @NonNull
  public static FragmentFocusCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFocusCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFocusCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_focus_calendar, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentFocusCalendarBinding>inflateInternal(inflater, R.layout.fragment_focus_calendar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFocusCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFocusCalendarBinding>inflateInternal(inflater, R.layout.fragment_focus_calendar, null, false, component);
  }

  public static FragmentFocusCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFocusCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view must come from fragment_focus_calendar.
    return (FragmentFocusCalendarBinding)bind(component, view, R.layout.fragment_focus_calendar);
  }
}
