/*
 * Declares the share-moment screen's binding. Seven final fields give typed access to views in
 * R.layout.activity_share_moment, among them a share button, a RecyclerView, a ConstraintLayout,
 * tabs, a tip text, a divider and a ViewPager2. No variable or observable state is declared, so
 * the binding only hands out views. Every inflate and bind overload goes to the data binding
 * library, using DataBindingUtil's default component when none is passed.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.briverex.ticker.R;

public abstract class ActivityShareMomentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final RecyclerView momentsList;

  /**
   * A ConstraintLayout from the layout, exposed as a public field like the other views.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tipText;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Each field is assigned once and is final, so it keeps the same view for the life of the
   * binding.
   */
  protected ActivityShareMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton shareButton, RecyclerView momentsList, ConstraintLayout rootLayout,
      TabLayout tabLayout, TextView tipText, View divider, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareButton = shareButton;
    this.momentsList = momentsList;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.tipText = tipText;
    this.divider = divider;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityShareMomentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShareMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads end in inflateInternal with the activity_share_moment
    // layout id.
    return ViewDataBinding.<ActivityShareMomentBinding>inflateInternal(inflater, R.layout.activity_share_moment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityShareMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same as the overload above, with a null parent and attachment off.
    return ViewDataBinding.<ActivityShareMomentBinding>inflateInternal(inflater, R.layout.activity_share_moment, null, false, component);
  }

  public static ActivityShareMomentBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareMomentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_share_moment.
    return (ActivityShareMomentBinding)bind(component, view, R.layout.activity_share_moment);
  }
}
