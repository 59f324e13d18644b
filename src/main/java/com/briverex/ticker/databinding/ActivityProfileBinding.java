/*
 * Holds one final reference per view of the R.layout.activity_profile layout, so an activity can
 * reach its rows and labels without looking them up. A concrete subclass finds the views and
 * passes them into the protected constructor, which stores each one once. The static inflate and
 * bind methods are the only entry points, and all of them route through ViewDataBinding with this
 * layout id. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(), so callers normally use those.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.briverex.ticker.R;

/**
 * Base binding of activity_profile (the account page: avatar, nickname, phone, WeChat, password, recycle bin, sync and sign-out rows), in the generated shape (fields in name order, as ActivityProfileBindingImpl passes them).
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgEditNick;

  @NonNull
  public final ImageView imgPassword;

  @NonNull
  public final ImageView imgPhone;

  @NonNull
  public final ImageView imgRecycleBin;

  @NonNull
  public final ImageView imgSync;

  @NonNull
  public final ImageView imgWechat;

  @NonNull
  public final LinearLayout llDeleteAccount;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llRecycleBin;

  @NonNull
  public final LinearLayout llSignOut;

  @NonNull
  public final LinearLayout llSync;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvLastSyncAt;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUnbindPhone;

  @NonNull
  public final TextView tvUnbindWechat;

  @NonNull
  public final TextView tvWechat;

  /**
   * Parameters are matched by position only. Nine ImageViews, seven LinearLayouts and seven
   * TextViews sit side by side, so reordering two of the same type still compiles but wires a
   * field to the wrong view. _localFieldCount goes to the superclass unchanged.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAvatar, ImageView imgCamera, ImageView imgClose, ImageView imgEditNick, ImageView imgPassword, ImageView imgPhone, ImageView imgRecycleBin, ImageView imgSync, ImageView imgWechat, LinearLayout llDeleteAccount, LinearLayout llPassword, LinearLayout llPhone, LinearLayout llRecycleBin, LinearLayout llSignOut, LinearLayout llSync, LinearLayout llWechat, SwipeRefreshLayout refreshLayout, TextView tvLastSyncAt, TextView tvNick, TextView tvPassword, TextView tvPhone, TextView tvUnbindPhone, TextView tvUnbindWechat, TextView tvWechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAvatar = imgAvatar;
    this.imgCamera = imgCamera;
    this.imgClose = imgClose;
    this.imgEditNick = imgEditNick;
    this.imgPassword = imgPassword;
    this.imgPhone = imgPhone;
    this.imgRecycleBin = imgRecycleBin;
    this.imgSync = imgSync;
    this.imgWechat = imgWechat;
    this.llDeleteAccount = llDeleteAccount;
    this.llPassword = llPassword;
    this.llPhone = llPhone;
    this.llRecycleBin = llRecycleBin;
    this.llSignOut = llSignOut;
    this.llSync = llSync;
    this.llWechat = llWechat;
    this.refreshLayout = refreshLayout;
    this.tvLastSyncAt = tvLastSyncAt;
    this.tvNick = tvNick;
    this.tvPassword = tvPassword;
    this.tvPhone = tvPhone;
    this.tvUnbindPhone = tvUnbindPhone;
    this.tvUnbindWechat = tvUnbindWechat;
    this.tvWechat = tvWechat;
  }

  /**
   * Inflates with the default binding component. With attachToRoot false the root only supplies
   * layout parameters, and the caller adds the returned binding's root itself.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here: inflateInternal inflates R.layout.activity_profile, and the
   * type argument fixes the result as this binding type.
   */
  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  /**
   * For a screen with no parent yet, this inflates with a null root and no attaching, so layout
   * parameters declared on the root element have no parent to resolve against.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  /**
   * Binds a view that was already inflated from activity_profile, again using the default
   * component.
   */
  public static ActivityProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_profile.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
