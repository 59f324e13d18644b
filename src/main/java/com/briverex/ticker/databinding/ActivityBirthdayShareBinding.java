/*
 * Exposes the views of the activity_birthday_share layout as typed final fields, and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * variant without a component hands DataBindingUtil's default component to its component-taking
 * counterpart. Those counterparts end in ViewDataBinding.inflateInternal or bind, always with
 * R.layout.activity_birthday_share. A subclass resolves the five views and passes them in through
 * the protected constructor.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.briverex.ticker.R;

public abstract class ActivityBirthdayShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final RecyclerView listShare;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Receives the views already resolved and cast by the subclass; each is stored once in a final
   * field, so the references stay fixed for the life of the binding.
   */
  protected ActivityBirthdayShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCancel, RecyclerView listShare, ConstraintLayout rootLayout, TextView tvTitle,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.listShare = listShare;
    this.rootLayout = rootLayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityBirthdayShareBinding inflateView(@NonNull LayoutInflater inflater) {
    // Equivalent to inflateViewWithComponent with the default component, so both paths inflate the
    // same layout in the same detached way.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBirthdayShareBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBirthdayShareBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBirthdayShareBinding>inflateInternal(inflater, R.layout.activity_birthday_share, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBirthdayShareBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToParent false, the root comes back detached and gets no layout
    // params from a container.
    return ViewDataBinding.<ActivityBirthdayShareBinding>inflateInternal(inflater, R.layout.activity_birthday_share, null, false, component);
  }

  public static ActivityBirthdayShareBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBirthdayShareBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on bind returning the binding for R.layout.activity_birthday_share, so view
    // is expected to be the root of that layout.
    return (ActivityBirthdayShareBinding)bind(component, view, R.layout.activity_birthday_share);
  }
}
