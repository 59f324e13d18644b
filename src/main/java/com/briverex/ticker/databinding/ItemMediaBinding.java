/*
 * Declares the typed view fields and bindable variables for the item_media layout, along with
 * static factories that create or attach a binding. A subclass fills the view fields through the
 * constructor and implements the three setters, which store into the protected fields that the
 * getters read back. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.item_media. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.briverex.ticker.R;
import com.briverex.ticker.api.result.Media;

public abstract class ItemMediaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adBadge;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final ImageView localBadge;

  @NonNull
  public final ShapeableImageView imgCover;

  @NonNull
  public final ImageView overlayView;

  @NonNull
  public final ImageView premiumBadge;

  @NonNull
  public final ProgressBar downloadProgress;

  /**
   * Read by the subclass when it binds. Null is allowed, and getMedia returns whatever was last
   * set.
   */
  @Bindable
  protected Media media;

  /**
   * Boxed so it can be null. The subclass turns null into false with safeUnbox before using it.
   */
  @Bindable
  protected Boolean showOverlay;

  @Bindable
  protected Boolean showBadge;

  /**
   * _localFieldCount tells the base class how many observable fields are watched. The views arrive
   * already located and cast by the subclass.
   */
  protected ItemMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adBadge, ImageView badgeView, ImageView localBadge, ShapeableImageView imgCover,
      ImageView overlayView, ImageView premiumBadge, ProgressBar downloadProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adBadge = adBadge;
    this.badgeView = badgeView;
    this.localBadge = localBadge;
    this.imgCover = imgCover;
    this.overlayView = overlayView;
    this.premiumBadge = premiumBadge;
    this.downloadProgress = downloadProgress;
  }

  public abstract void setShowOverlay(@Nullable Boolean showOverlay);

  public abstract void setShowBadge(@Nullable Boolean showBadge);

  public abstract void setMedia(@Nullable Media media);

  @Nullable
  public Boolean getShowOverlay() {
    return showOverlay;
  }

  @Nullable
  public Boolean getShowBadge() {
    return showBadge;
  }

  @Nullable
  public Media getMedia() {
    return media;
  }

  @NonNull
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, so the view is inflated without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters. The view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMediaBinding>inflateInternal(inflater, R.layout.item_media, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<ItemMediaBinding>inflateInternal(inflater, R.layout.item_media, null, false, component);
  }

  public static ItemMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind, which looks up or creates the binding by the item_media
    // layout id. The cast holds only for a view inflated from that layout.
    return (ItemMediaBinding)bind(component, view, R.layout.item_media);
  }
}
