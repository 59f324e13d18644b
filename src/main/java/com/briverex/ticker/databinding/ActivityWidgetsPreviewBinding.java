/*
 * Gives the widgets preview screen typed access to its three views. A concrete subclass looks them
 * up and passes them to the protected constructor. The static inflate and bind methods, both fixed
 * to the default binding component, are how callers get an instance.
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

import com.briverex.ticker.R;

/**
 * Binding for the widgets preview screen: the wallpaper behind, a back button and the tutorial
 * button.
 */
public abstract class ActivityWidgetsPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView tutorialButton;

  @NonNull
  public final ImageView wallpaperImage;

  /**
   * Arguments are matched by position. backButton and wallpaperImage are both ImageViews, so
   * swapping them would still compile and cross the two fields.
   */
  protected ActivityWidgetsPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextView tutorialButton, ImageView wallpaperImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.tutorialButton = tutorialButton;
    this.wallpaperImage = wallpaperImage;
  }

  @NonNull
  public static ActivityWidgetsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // There is no overload without a parent here, so callers pass root and attachToRoot
    // themselves.
    return ViewDataBinding.<ActivityWidgetsPreviewBinding>inflateInternal(inflater, R.layout.activity_widgets_preview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWidgetsPreviewBinding bind(@NonNull View view) {
    return (ActivityWidgetsPreviewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_widgets_preview);
  }
}
