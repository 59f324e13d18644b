/*
 * Binds the premium page layout: each view with an id is exposed as a final field, and one
 * bindable Boolean, premium, feeds the layout's expressions. Every inflate overload ends in
 * inflateInternal with activity_premium, and bind wraps a view already inflated from that layout.
 * Either way a concrete subclass is built that passes the views to this constructor and supplies
 * setPremium.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briverex.ticker.R;
import com.google.android.material.button.MaterialButton;

/**
 * Base binding of activity_premium (the premium page: the plans, the upgrade button and the list of what premium unlocks), in the generated shape (fields in name order, as ActivityPremiumBindingImpl passes them).
 */
public abstract class ActivityPremiumBinding extends ViewDataBinding {
  /**
   * Every view field is final and non-null and is set once by the constructor, so adding or
   * removing an id in the layout means changing the fields, the constructor's parameters and its
   * assignments together, in the same order.
   */
  @NonNull
  public final MaterialButton btnUpgrade;

  @NonNull
  public final ImageView imgAd;

  @NonNull
  public final ImageView imgApple;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgCalendar;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgCustomBg;

  @NonNull
  public final ImageView imgDeveloping;

  @NonNull
  public final ImageView imgIcs;

  @NonNull
  public final ImageView imgLockScreen;

  @NonNull
  public final ImageView imgOverlap;

  @NonNull
  public final ImageView imgPremium;

  @NonNull
  public final ImageView imgUnlimitCount;

  @NonNull
  public final ImageView imgWidget;

  @NonNull
  public final RelativeLayout layoutCalendar;

  @NonNull
  public final RelativeLayout layoutIcs;

  @NonNull
  public final RelativeLayout layoutLockScreen;

  @NonNull
  public final RelativeLayout layoutOverlapWindow;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final RecyclerView listPlans;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvApple;

  @NonNull
  public final TextView tvCalendar;

  @NonNull
  public final TextView tvCustomBg;

  @NonNull
  public final TextView tvDeveloping;

  @NonNull
  public final TextView tvIcs;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLockscreen;

  @NonNull
  public final TextView tvOverlap;

  @NonNull
  public final TextView tvUnlimited;

  @NonNull
  public final TextView tvWidget;

  @NonNull
  public final View view2;

  @Bindable
  protected Boolean mPremium;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observable layout
   * variables by it; the views arrive in the same order as the fields.
   */
  protected ActivityPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnUpgrade, ImageView imgAd, ImageView imgApple, ImageView imgAvatar, ImageView imgCalendar, ImageView imgClose, ImageView imgCustomBg, ImageView imgDeveloping, ImageView imgIcs, ImageView imgLockScreen, ImageView imgOverlap, ImageView imgPremium, ImageView imgUnlimitCount, ImageView imgWidget, RelativeLayout layoutCalendar, RelativeLayout layoutIcs, RelativeLayout layoutLockScreen, RelativeLayout layoutOverlapWindow, LinearLayout linearLayout8, RecyclerView listPlans, TextView textView5, TextView tvAd, TextView tvApple, TextView tvCalendar, TextView tvCustomBg, TextView tvDeveloping, TextView tvIcs, TextView tvInfo, TextView tvLockscreen, TextView tvOverlap, TextView tvUnlimited, TextView tvWidget, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpgrade = btnUpgrade;
    this.imgAd = imgAd;
    this.imgApple = imgApple;
    this.imgAvatar = imgAvatar;
    this.imgCalendar = imgCalendar;
    this.imgClose = imgClose;
    this.imgCustomBg = imgCustomBg;
    this.imgDeveloping = imgDeveloping;
    this.imgIcs = imgIcs;
    this.imgLockScreen = imgLockScreen;
    this.imgOverlap = imgOverlap;
    this.imgPremium = imgPremium;
    this.imgUnlimitCount = imgUnlimitCount;
    this.imgWidget = imgWidget;
    this.layoutCalendar = layoutCalendar;
    this.layoutIcs = layoutIcs;
    this.layoutLockScreen = layoutLockScreen;
    this.layoutOverlapWindow = layoutOverlapWindow;
    this.linearLayout8 = linearLayout8;
    this.listPlans = listPlans;
    this.textView5 = textView5;
    this.tvAd = tvAd;
    this.tvApple = tvApple;
    this.tvCalendar = tvCalendar;
    this.tvCustomBg = tvCustomBg;
    this.tvDeveloping = tvDeveloping;
    this.tvIcs = tvIcs;
    this.tvInfo = tvInfo;
    this.tvLockscreen = tvLockscreen;
    this.tvOverlap = tvOverlap;
    this.tvUnlimited = tvUnlimited;
    this.tvWidget = tvWidget;
    this.view2 = view2;
  }

  /**
   * Abstract here; the concrete binding decides how the new value reaches the views.
   */
  public abstract void setPremium(@Nullable Boolean premium);

  @Nullable
  public Boolean getPremium() {
    return mPremium;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component that was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take the binding component explicitly instead of using the default.
   */
  @NonNull
  @Deprecated
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; root also supplies the layout
    // parameters for the page's top view.
    return ViewDataBinding.<ActivityPremiumBinding>inflateInternal(inflater, R.layout.activity_premium, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the top view's layout_ attributes get no parent layout
    // parameters until the view is added somewhere.
    return ViewDataBinding.<ActivityPremiumBinding>inflateInternal(inflater, R.layout.activity_premium, null, false, component);
  }

  public static ActivityPremiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPremiumBinding bind(@NonNull View view, @Nullable Object component) {
    // Has the binding mapper build the binding for a view inflated from activity_premium, then
    // casts it to this type.
    return (ActivityPremiumBinding)bind(component, view, R.layout.activity_premium);
  }
}
