/*
 * Gives each row of the focus history typed fields for its delete button and two texts. A concrete
 * subclass finds the views and hands them to the protected constructor. Callers obtain instances
 * through the static inflate and bind methods, which all route through ViewDataBinding with
 * R.layout.item_foucus_history. When no component is given, they default to
 * DataBindingUtil.getDefaultComponent().
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

/**
 * Binding for item_foucus_history (one timed stretch of the focus history): the minutes, the start
 * and the delete button, held by id. It has no variables.
 */
public abstract class ItemFoucusHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvDate;

  /**
   * titleText and tvDate are both TextViews, so swapping those two arguments compiles but crosses
   * the fields.
   */
  protected ItemFoucusHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnDelete, TextView titleText, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.titleText = titleText;
    this.tvDate = tvDate;
  }

  @NonNull
  public static ItemFoucusHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the list as root with attachToRoot false resolves the row's layout parameters
    // against that parent, while adding the row stays with the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFoucusHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFoucusHistoryBinding>inflateInternal(inflater, R.layout.item_foucus_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFoucusHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFoucusHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and no attaching leave layout parameters on the row's root element unresolved.
    return ViewDataBinding.<ItemFoucusHistoryBinding>inflateInternal(inflater, R.layout.item_foucus_history, null, false, component);
  }

  public static ItemFoucusHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFoucusHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_foucus_history.
    return (ItemFoucusHistoryBinding)bind(component, view, R.layout.item_foucus_history);
  }
}
