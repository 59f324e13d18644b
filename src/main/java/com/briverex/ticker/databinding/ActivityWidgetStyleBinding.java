/*
 * Exposes the four views of the activity_widget_style layout, which are a container, an icon, a
 * RecyclerView list and a title. It also holds one bindable viewModel variable and offers the same
 * inflate and bind factories as the other bindings. The setter is abstract, so storing the value
 * and scheduling any rebind is left to the subclass. getViewModel simply returns the stored field.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briverex.ticker.R;
import androidx.lifecycle.ViewModel;

public abstract class ActivityWidgetStyleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout styleContainer;

  @NonNull
  public final ImageView styleIcon;

  @NonNull
  public final RecyclerView styleList;

  @NonNull
  public final TextView styleTitle;

  /**
   * The type is ViewModel as declared in the layout; it is only stored and read back
   * through getViewModel here.
   */
  @Bindable
  protected ViewModel mViewModel;

  /**
   * The views arrive already located in the inflated layout. The fields are final and non-null,
   * fixed for the life of the binding.
   */
  protected ActivityWidgetStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout styleContainer, ImageView styleIcon, RecyclerView styleList,
      TextView styleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.styleContainer = styleContainer;
    this.styleIcon = styleIcon;
    this.styleList = styleList;
    this.styleTitle = styleTitle;
  }

  /**
   * Implementations must assign mViewModel, because getViewModel returns that field directly.
   */
  public abstract void setViewModel(@Nullable ViewModel viewModel);

  @Nullable
  public ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWidgetStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the returned root is detached and must be added
    // by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWidgetStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWidgetStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWidgetStyleBinding>inflateInternal(inflater, R.layout.activity_widget_style, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWidgetStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWidgetStyleBinding>inflateInternal(inflater, R.layout.activity_widget_style, null, false, component);
  }

  public static ActivityWidgetStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWidgetStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_widget_style hierarchy. bind locates the
    // existing views and does not inflate anything.
    return (ActivityWidgetStyleBinding)bind(component, view, R.layout.activity_widget_style);
  }
}
