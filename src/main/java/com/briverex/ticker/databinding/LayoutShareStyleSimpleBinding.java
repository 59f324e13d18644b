/*
 * Abstract binding for R.layout.layout_share_style_simple that exposes a card, a ConstraintLayout
 * container and four text views (date, day, title and unit) as public fields, alongside a bindable
 * Moment. The static inflate and bind overloads add the default binding component and hand the
 * layout id to ViewDataBinding, while setMoment is left to the concrete subclass.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;
import com.briverex.ticker.bean.Moment;

public abstract class LayoutShareStyleSimpleBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView dayView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView unitView;

  /**
   * Read back through getMoment; the subclass's setMoment stores it.
   */
  @Bindable
  protected Moment moment;

  /**
   * Views are positional: the subclass must pass them in exactly this order (card, container,
   * dateView, dayView, titleView, unitView), and since four share the TextView type a swap would
   * still compile but point fields at the wrong views.
   */
  protected LayoutShareStyleSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ConstraintLayout container, TextView dateView, TextView dayView,
      TextView titleView, TextView unitView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.container = container;
    this.dateView = dateView;
    this.dayView = dayView;
    this.titleView = titleView;
    this.unitView = unitView;
  }

  public abstract void setMoment(@Nullable Moment moment);

  @Nullable
  public Moment getMoment() {
    return moment;
  }

  @NonNull
  public static LayoutShareStyleSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutShareStyleSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShareStyleSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; otherwise root, if given, only supplies
    // layout parameters for the inflated view.
    return ViewDataBinding.<LayoutShareStyleSimpleBinding>inflateInternal(inflater, R.layout.layout_share_style_simple, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutShareStyleSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutShareStyleSimpleBinding>inflateInternal(inflater, R.layout.layout_share_style_simple, null, false, component);
  }

  public static LayoutShareStyleSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShareStyleSimpleBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated share card view instead of inflating a new one.
    return (LayoutShareStyleSimpleBinding)bind(component, view, R.layout.layout_share_style_simple);
  }
}
