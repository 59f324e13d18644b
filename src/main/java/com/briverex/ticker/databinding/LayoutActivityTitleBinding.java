/*
 * Abstract binding for R.layout.layout_activity_title with public back button and title view
 * fields and a bindable title string. Static inflate and bind overloads resolve the default
 * binding component and defer to ViewDataBinding with this layout id, while the concrete subclass
 * implements setTitle and copies the title into titleView.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

public abstract class LayoutActivityTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleView;

  /**
   * Read by getTitle and written by the subclass's setTitle, which also marks it dirty for the
   * next rebind.
   */
  @Bindable
  protected String title;

  /**
   * Receives the two views already cast by the subclass; the root itself gets no field here.
   */
  protected LayoutActivityTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleView = titleView;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return title;
  }

  @NonNull
  public static LayoutActivityTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutActivityTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutActivityTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The three-argument form arrives here with the default component; attachToRoot decides
    // whether the inflated views are added to root.
    return ViewDataBinding.<LayoutActivityTitleBinding>inflateInternal(inflater, R.layout.layout_activity_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutActivityTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutActivityTitleBinding>inflateInternal(inflater, R.layout.layout_activity_title, null, false, component);
  }

  public static LayoutActivityTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutActivityTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps views that are already inflated instead of inflating new ones.
    return (LayoutActivityTitleBinding)bind(component, view, R.layout.layout_activity_title);
  }
}
