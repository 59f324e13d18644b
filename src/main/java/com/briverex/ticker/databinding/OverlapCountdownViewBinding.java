/*
 * Exposes the five views of the overlap_countdown_view layout as final fields and holds an
 * OverlapCountdownViewModel that a subclass binds into them. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in the base
 * bind for the same id, so both return this type. Callers that pass no component get
 * DataBindingUtil's default one.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.briverex.ticker.R;
import com.briverex.ticker.ui.overlap.OverlapCountdownViewModel;
import com.briverex.ticker.ui.text.CountdownView;

public abstract class OverlapCountdownViewBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  /**
   * Written only through the abstract setViewModel; the implementation shown also marks its dirty
   * bit and requests a rebind there. getViewModel returns it unchanged, so it is null until a view
   * model is set.
   */
  @Bindable
  protected OverlapCountdownViewModel viewModel;

  /**
   * _localFieldCount tells the base class how many observed objects it will track for change
   * callbacks. The view arguments arrive already located in the inflated tree.
   */
  protected OverlapCountdownViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, CountdownView countdownView, ShapeableImageView imageView,
      LinearLayout container, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.countdownView = countdownView;
    this.imageView = imageView;
    this.container = container;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable OverlapCountdownViewModel viewModel);

  @Nullable
  public OverlapCountdownViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static OverlapCountdownViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the view is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OverlapCountdownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root lets the inflated layout take that parent's layout params; attachToRoot
    // decides whether it is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverlapCountdownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OverlapCountdownViewBinding>inflateInternal(inflater, R.layout.overlap_countdown_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OverlapCountdownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OverlapCountdownViewBinding>inflateInternal(inflater, R.layout.overlap_countdown_view, null, false, component);
  }

  public static OverlapCountdownViewBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated instead of inflating a new one; that tree should
    // come from this layout, since its id is what gets passed on.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OverlapCountdownViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (OverlapCountdownViewBinding)bind(component, view, R.layout.overlap_countdown_view);
  }
}
