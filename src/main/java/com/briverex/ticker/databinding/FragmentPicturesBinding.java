/*
 * Holds the RecyclerView and hint TextView of the pictures layout. Subclasses supply both through
 * the protected constructor. Each inflate or bind overload ends in inflateInternal or bind for
 * layout fragment_pictures, using DataBindingUtil's default component when none is given.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briverex.ticker.R;

public abstract class FragmentPicturesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvHint;

  /**
   * Both views are stored in final fields. _localFieldCount goes to ViewDataBinding as the number
   * of observed fields.
   */
  protected FragmentPicturesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvHint = tvHint;
  }

  @NonNull
  public static FragmentPicturesBinding inflate(@NonNull LayoutInflater inflater) {
    return FragmentPicturesBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root means no parent layout params are applied and attachToRoot has no effect.
    return FragmentPicturesBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPicturesBinding>inflateInternal(inflater, R.layout.fragment_pictures, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the caller adds the returned root to its
    // container.
    return ViewDataBinding.<FragmentPicturesBinding>inflateInternal(inflater, R.layout.fragment_pictures, null, false, component);
  }

  public static FragmentPicturesBinding bind(@NonNull View view) {
    return FragmentPicturesBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPicturesBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view tree already inflated from fragment_pictures rather than inflating a new one.
    return (FragmentPicturesBinding)bind(component, view, R.layout.fragment_pictures);
  }
}
