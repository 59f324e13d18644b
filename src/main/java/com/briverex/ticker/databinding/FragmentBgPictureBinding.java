/*
 * Abstract binding for the background picture layout that exposes its single MyKenBurnsView and
 * offers static helpers to inflate R.layout.fragment_bg_picture or to bind an existing view. Every
 * overload ends in inflateInternal or bind, filling in the default component from DataBindingUtil
 * when none is given, while the concrete subclass does the view lookup.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;
import com.briverex.ticker.ui.MyKenBurnsView;

public abstract class FragmentBgPictureBinding extends ViewDataBinding {
  @NonNull
  public final MyKenBurnsView pictureView;

  protected FragmentBgPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyKenBurnsView pictureView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field is final and set only here, so the view reference stays the same for the life of
    // the binding.
    this.pictureView = pictureView;
  }

  @NonNull
  public static FragmentBgPictureBinding inflateBinding(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload below.
    return inflateBinding(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBgPictureBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBgPictureBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBgPictureBinding>inflateInternal(inflater, R.layout.fragment_bg_picture, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBgPictureBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the caller must add the returned root view to
    // a parent itself.
    return inflateBinding(inflater, null, false, component);
  }

  public static FragmentBgPictureBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBgPictureBinding bindView(@NonNull View view, @Nullable Object component) {
    // bind returns a ViewDataBinding, and the cast succeeds only for a view inflated from
    // fragment_bg_picture.
    return (FragmentBgPictureBinding) bind(component, view, R.layout.fragment_bg_picture);
  }
}
