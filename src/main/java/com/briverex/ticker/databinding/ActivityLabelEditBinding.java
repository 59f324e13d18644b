/*
 * Typed handle to the label-edit layout's views: a ComposeView host and an included title-bar
 * binding. Every static bind and inflate overload resolves to ViewDataBinding's bind or
 * inflateInternal with R.layout.activity_label_edit, then casts the result to this type. When no
 * component is passed, the overload uses DataBindingUtil's default component. The concrete
 * subclass supplies both view references through the protected constructor, and they never change
 * afterwards.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

public abstract class ActivityLabelEditBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final LayoutActivityTitleBinding layoutTitle;

  /**
   * _localFieldCount is the number of observed sources the subclass tracks; the two view
   * references are stored exactly as the subclass passes them.
   */
  protected ActivityLabelEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView, LayoutActivityTitleBinding layoutTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.layoutTitle = layoutTitle;
  }

  /**
   * The default component applies any DataBindingComponent that was registered through
   * DataBindingUtil.
   */
  public static ActivityLabelEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLabelEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLabelEditBinding)bind(component, view, R.layout.activity_label_edit);
  }

  @NonNull
  public static ActivityLabelEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot follows LayoutInflater rules: when true, the inflated tree is added to root.
   */
  @NonNull
  public static ActivityLabelEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLabelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityLabelEditBinding)inflateInternal(inflater, R.layout.activity_label_edit, root, attachToRoot, component);
  }

  /**
   * A null root and false mean the inflated tree is not attached to any parent, and no parent
   * layout params are applied.
   */
  @Deprecated
  @NonNull
  public static ActivityLabelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityLabelEditBinding)inflateInternal(inflater, R.layout.activity_label_edit, null, false, component);
  }
}
