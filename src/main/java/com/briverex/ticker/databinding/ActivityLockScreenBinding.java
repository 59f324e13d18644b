/*
 * Typed handle to the lock-screen layout's six views: an ImageView, three TextViews, a
 * CardStackView and a ShimmerFrameLayout. Every bind and inflate overload resolves to
 * ViewDataBinding's bind or inflateInternal for R.layout.activity_lock_screen and casts the
 * result. When no component is given, the overload uses DataBindingUtil's default component. The
 * layout declares no variables, so the type exposes only final view references, each set once by
 * the subclass constructor.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.briverex.ticker.R;
import com.yuyakaido.android.cardstackview.CardStackView;

public abstract class ActivityLockScreenBinding extends ViewDataBinding {
  @NonNull
  public final CardStackView cardStack;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSlide;

  @NonNull
  public final TextView tvTime;

  /**
   * The parameter order (cardStack, ivBackground, shimmerView, tvDate, tvSlide, tvTime) is the
   * order a subclass must pass the views in. Swapping two views of the same type, such as two of
   * the TextViews, would still compile and would silently bind the wrong view.
   */
  protected ActivityLockScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardStackView cardStack, ImageView ivBackground, ShimmerFrameLayout shimmerView,
      TextView tvDate, TextView tvSlide, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardStack = cardStack;
    this.ivBackground = ivBackground;
    this.shimmerView = shimmerView;
    this.tvDate = tvDate;
    this.tvSlide = tvSlide;
    this.tvTime = tvTime;
  }

  /**
   * The default component applies any DataBindingComponent that was registered through
   * DataBindingUtil.
   */
  public static ActivityLockScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLockScreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLockScreenBinding)bind(component, view, R.layout.activity_lock_screen);
  }

  @NonNull
  public static ActivityLockScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root, following LayoutInflater rules.
   */
  @NonNull
  public static ActivityLockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityLockScreenBinding)inflateInternal(inflater, R.layout.activity_lock_screen, root, attachToRoot, component);
  }

  /**
   * A null root and false leave the inflated tree detached, with no parent layout params applied.
   */
  @Deprecated
  @NonNull
  public static ActivityLockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityLockScreenBinding)inflateInternal(inflater, R.layout.activity_lock_screen, null, false, component);
  }
}
