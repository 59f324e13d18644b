/*
 * Holds the views of the overlap_time_usage_view layout: seven image views, a card, a
 * FlexboxLayout and the root LinearLayout. It also holds an OverlapTimeUsageViewModel, which is
 * set through an abstract setter. All ten view references are final and assigned once in the
 * constructor, so they stay tied to one inflated tree for the life of the binding. The inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.overlap_time_usage_view, and the
 * bind overloads end in the base bind for that id. Each uses DataBindingUtil's component when none
 * is given.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.briverex.ticker.R;
import com.briverex.ticker.ui.overlap.OverlapTimeUsageViewModel;

public abstract class OverlapTimeUsageViewBinding extends ViewDataBinding {
  /**
   * The seven images are separate numbered fields with no array, so code that works on them as a
   * group has to name each one.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  /**
   * Unlike the settings binding, the root layout is exposed here as a public field.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Read through getViewModel and written through setViewModel, whose body is left to the
   * implementing subclass.
   */
  @Bindable
  protected OverlapTimeUsageViewModel viewModel;

  /**
   * _localFieldCount is passed straight to the base class, which sizes its table of observed
   * objects from it.
   */
  protected OverlapTimeUsageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4,
      ImageView imageView5, ImageView imageView6, ImageView imageView7, CardView cardView,
      FlexboxLayout flexboxLayout, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.cardView = cardView;
    this.flexboxLayout = flexboxLayout;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(@Nullable OverlapTimeUsageViewModel viewModel);

  @Nullable
  public OverlapTimeUsageViewModel getViewModel() {
    // Returns null until a view model is set.
    return viewModel;
  }

  @NonNull
  public static OverlapTimeUsageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload with the default component, giving a view with no
    // parent that is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OverlapTimeUsageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, the root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverlapTimeUsageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OverlapTimeUsageViewBinding>inflateInternal(inflater, R.layout.overlap_time_usage_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OverlapTimeUsageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OverlapTimeUsageViewBinding>inflateInternal(inflater, R.layout.overlap_time_usage_view, null, false, component);
  }

  public static OverlapTimeUsageViewBinding bind(@NonNull View view) {
    // Binds an already inflated tree of this layout instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OverlapTimeUsageViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (OverlapTimeUsageViewBinding)bind(component, view, R.layout.overlap_time_usage_view);
  }
}
