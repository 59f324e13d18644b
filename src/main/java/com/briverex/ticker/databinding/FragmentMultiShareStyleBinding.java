/*
 * Holds the single ViewPager2 of the multi-share-style layout. The protected constructor stores it
 * for the concrete subclass. The inflate and bind overloads all resolve to inflateInternal or bind
 * with layout fragment_multi_share_style, using DataBindingUtil's default component when the
 * caller gives none.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.briverex.ticker.R;

public abstract class FragmentMultiShareStyleBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewPager;

  protected FragmentMultiShareStyleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and set once. The subclass passes the layout's root view here, since the pager is the
    // root.
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentMultiShareStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return FragmentMultiShareStyleBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMultiShareStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root means no parent layout params are applied and attachToRoot is ignored.
    return FragmentMultiShareStyleBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMultiShareStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMultiShareStyleBinding>inflateInternal(inflater, R.layout.fragment_multi_share_style, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMultiShareStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller must add the
    // returned root to a container itself.
    return ViewDataBinding.<FragmentMultiShareStyleBinding>inflateInternal(inflater, R.layout.fragment_multi_share_style, null, false, component);
  }

  public static FragmentMultiShareStyleBinding bind(@NonNull View view) {
    return FragmentMultiShareStyleBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMultiShareStyleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMultiShareStyleBinding)bind(component, view, R.layout.fragment_multi_share_style);
  }
}
