/*
 * Exposes typed references to the views of the fragment_share_moment layout and creates or
 * attaches the binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id, and every bind overload ends in ViewDataBinding.bind on an existing view. The
 * overloads that take no component argument fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the ones that do. The view fields are set once in the constructor, which a subclass
 * calls with views it has already located, so they stay fixed for the binding's life.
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
import androidx.constraintlayout.widget.Constraints;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

/**
 * The class has no layout variables, only view fields and factory methods;
 * FragmentShareMomentBindingImpl supplies the view lookup.
 */
public abstract class FragmentShareMomentBinding extends ViewDataBinding {
  @NonNull
  public final Constraints constraints2;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgMoment;

  @NonNull
  public final ConstraintLayout innerCard;

  @NonNull
  public final ConstraintLayout layoutShare;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDayOfWeek;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The twelve view arguments must come in this
   * parameter order, since each one is assigned to the field of the same name.
   */
  protected FragmentShareMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Constraints constraints2, View divider, ImageView imgLogo, ImageView imgMoment,
      ConstraintLayout innerCard, ConstraintLayout layoutShare, TextView tvAppName, TextView tvDate,
      TextView tvDayOfWeek, TextView tvDays, TextView tvNote, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraints2 = constraints2;
    this.divider = divider;
    this.imgLogo = imgLogo;
    this.imgMoment = imgMoment;
    this.innerCard = innerCard;
    this.layoutShare = layoutShare;
    this.tvAppName = tvAppName;
    this.tvDate = tvDate;
    this.tvDayOfWeek = tvDayOfWeek;
    this.tvDays = tvDays;
    this.tvNote = tvNote;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentShareMomentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and attachToRoot false, so the caller must add the
    // returned root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShareMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentShareMomentBinding>inflateInternal(inflater, R.layout.fragment_share_moment, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentShareMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShareMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentShareMomentBinding>inflateInternal(inflater, R.layout.fragment_share_moment, root, attachToRoot, bindingComponent);
  }

  public static FragmentShareMomentBinding bind(@NonNull View view) {
    // Looks up or creates the binding for an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShareMomentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The binding returned for this layout id is cast to this type, so the view is expected to be
    // the root of a fragment_share_moment layout.
    return (FragmentShareMomentBinding)bind(bindingComponent, view, R.layout.fragment_share_moment);
  }
}
