/*
 * Exposes the container FrameLayout and the overlap view of the item_dialog_widget layout, with no
 * data variables to bind. The inflate overloads create the views and the binding in one step. bind
 * attaches to views already inflated from that layout. Both go through ViewDataBinding, which
 * supplies the concrete class for the layout id.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

public abstract class ItemDialogWidgetBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View overlap;

  /**
   * Each view field is assigned once here; _localFieldCount is handed to the base class unchanged.
   */
  protected ItemDialogWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, View overlap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.overlap = overlap;
  }

  @NonNull
  public static ItemDialogWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDialogWidgetBinding>inflateInternal(inflater, R.layout.item_dialog_widget, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDialogWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ItemDialogWidgetBinding>inflateInternal(inflater, R.layout.item_dialog_widget, null, false, component);
  }

  public static ItemDialogWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDialogWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_dialog_widget layout.
    return (ItemDialogWidgetBinding)bind(component, view, R.layout.item_dialog_widget);
  }
}
