/*
 * Declares the typed view fields and the two bindable variables of the activity_widget_settings
 * layout, together with the inflate and bind factories. Callers hand a WidgetLayoutStyleConfig and
 * a Widget to the abstract setters. The implementing subclass stores them in the protected fields
 * that the getters read back. It then uses the config to choose which settings controls are shown
 * and the widget to fill their values. The six SliderSettingsView fields are the controls it
 * drives. itemSettingsPicture is the binding of an included layout rather than a plain view.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.briverex.ticker.R;
import com.briverex.ticker.bean.Widget;
import com.briverex.ticker.ui.SliderSettingsView;
import com.briverex.ticker.widget.base.WidgetLayoutStyleConfig;

public abstract class ActivityWidgetSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ImageView imgStyle;

  @NonNull
  public final ImageView imgStylePreview;

  /**
   * Binding of the included item_settings_picture layout. Its root view, not this object, sits in
   * the hierarchy, so reach the view through getRoot().
   */
  @NonNull
  public final ItemSettingsPictureBinding itemSettingsPicture;

  @NonNull
  public final SliderSettingsView alphaSlider;

  @NonNull
  public final SliderSettingsView blurSlider;

  @NonNull
  public final SliderSettingsView heightSlider;

  @NonNull
  public final SliderSettingsView widthSlider;

  @NonNull
  public final SliderSettingsView cornerRadiusSlider;

  @NonNull
  public final SliderSettingsView fontSizeSlider;

  @NonNull
  public final LinearLayout settingsList;

  @NonNull
  public final LottieAnimationView lottieTip;

  @NonNull
  public final ConstraintLayout menuGroup;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final View transparentOverlap;

  /**
   * Backed by the view with id tv_debug. styleText below is the view with id tv_style, so these
   * field names differ from their layout ids.
   */
  @NonNull
  public final TextView debugText;

  @NonNull
  public final TextView styleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout viewStyle;

  @NonNull
  public final ImageView wallpaper;

  @NonNull
  public final LinearLayout widgetContainer;

  /**
   * Assigned only through setLayoutStyleConfig. When it is null, the subclass passes false to
   * every visibility adapter, null to both slider ranges and null as the title.
   */
  @Bindable
  protected WidgetLayoutStyleConfig mLayoutStyleConfig;

  /**
   * Assigned only through setWidget, which also registers the subclass to observe its property
   * changes. When it is null, every slider value is bound to 0.
   */
  @Bindable
  protected Widget mWidget;

  /**
   * The subclass constructor fills this long parameter list by position. The order here must match
   * the order of the casts there, or views land in the wrong fields.
   */
  protected ActivityWidgetSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, ComposeView composeView, ImageView imgStyle,
      ImageView imgStylePreview, ItemSettingsPictureBinding itemSettingsPicture,
      SliderSettingsView alphaSlider, SliderSettingsView blurSlider, SliderSettingsView heightSlider,
      SliderSettingsView widthSlider, SliderSettingsView cornerRadiusSlider,
      SliderSettingsView fontSizeSlider, LinearLayout settingsList,
      LottieAnimationView lottieTip, ConstraintLayout menuGroup, NestedScrollView nestedScrollView,
      View transparentOverlap, TextView debugText, TextView styleText, TextView titleText,
      ConstraintLayout viewStyle, ImageView wallpaper, LinearLayout widgetContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.composeView = composeView;
    this.imgStyle = imgStyle;
    this.imgStylePreview = imgStylePreview;
    this.itemSettingsPicture = itemSettingsPicture;
    this.alphaSlider = alphaSlider;
    this.blurSlider = blurSlider;
    this.heightSlider = heightSlider;
    this.widthSlider = widthSlider;
    this.cornerRadiusSlider = cornerRadiusSlider;
    this.fontSizeSlider = fontSizeSlider;
    this.settingsList = settingsList;
    this.lottieTip = lottieTip;
    this.menuGroup = menuGroup;
    this.nestedScrollView = nestedScrollView;
    this.transparentOverlap = transparentOverlap;
    this.debugText = debugText;
    this.styleText = styleText;
    this.titleText = titleText;
    this.viewStyle = viewStyle;
    this.wallpaper = wallpaper;
    this.widgetContainer = widgetContainer;
  }

  /**
   * Implementations store the value and schedule a rebind instead of touching views at once. The
   * views change on the next executeBindings pass.
   */
  public abstract void setLayoutStyleConfig(@Nullable WidgetLayoutStyleConfig layoutStyleConfig);

  @Nullable
  public WidgetLayoutStyleConfig getLayoutStyleConfig() {
    return mLayoutStyleConfig;
  }

  /**
   * Setting a new widget rebinds every slider value, because the subclass marks a bit that all its
   * value masks test.
   */
  public abstract void setWidget(@Nullable Widget widget);

  @Nullable
  public Widget getWidget() {
    return mWidget;
  }

  @NonNull
  public static ActivityWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityWidgetSettingsBinding>inflateInternal(inflater, R.layout.activity_widget_settings, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached root that the caller must add itself.
    return ViewDataBinding.<ActivityWidgetSettingsBinding>inflateInternal(inflater, R.layout.activity_widget_settings, null, false, component);
  }

  public static ActivityWidgetSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWidgetSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_widget_settings hierarchy. Nothing is
    // inflated here.
    return (ActivityWidgetSettingsBinding)bind(component, view, R.layout.activity_widget_settings);
  }
}
