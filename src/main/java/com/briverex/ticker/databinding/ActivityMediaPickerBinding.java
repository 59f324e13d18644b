/*
 * Exposes the close button, tab strip and ViewPager2 of activity_media_picker as non-null fields,
 * with static factories that inflate that layout or bind an existing view. Each overload either
 * inflates through ViewDataBinding.inflateInternal or wraps a view through bind. When no component
 * is given, DataBindingUtil's default one is used. ActivityMediaPickerBindingImpl fills the fields
 * through the protected constructor.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.briverex.ticker.R;

public abstract class ActivityMediaPickerBinding extends ViewDataBinding {

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the three views handed in by the subclass. The fields are final and are set only here.
   */
  protected ActivityMediaPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Returns a binding whose root has no parent, so the caller has to attach it.
   */
  @NonNull
  public static ActivityMediaPickerBinding inflateView(@NonNull final LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the layout params, and attachToRoot decides whether the inflated view is also
   * added to it.
   */
  @NonNull
  public static ActivityMediaPickerBinding inflateView(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMediaPickerBinding inflateView(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<ActivityMediaPickerBinding>inflateInternal(inflater, R.layout.activity_media_picker, root, attachToRoot, component);
  }

  /**
   * Same as passing a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityMediaPickerBinding inflateView(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return ViewDataBinding.<ActivityMediaPickerBinding>inflateInternal(inflater, R.layout.activity_media_picker, null, false, component);
  }

  public static ActivityMediaPickerBinding bindView(@NonNull final View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves the binding for view using the activity_media_picker layout id, then casts the
   * result.
   */
  @Deprecated
  public static ActivityMediaPickerBinding bindView(@NonNull final View view,
      @Nullable final Object component) {
    return (ActivityMediaPickerBinding)bind(component, view, R.layout.activity_media_picker);
  }
}
