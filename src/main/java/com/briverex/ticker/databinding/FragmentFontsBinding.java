/*
 * Gives the fonts screen's layout a typed binding with a single view handle, its RecyclerView.
 * Every static factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_fonts, so a caller can inflate fresh views or wrap views that were inflated
 * elsewhere.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briverex.ticker.R;

public abstract class FragmentFontsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentFontsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentFontsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and the caller must attach it; the
    // component comes from DataBindingUtil's default.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFontsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFontsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in this call, so the layout id only needs changing here and in
    // the bind overload below.
    return ViewDataBinding.<FragmentFontsBinding>inflateInternal(inflater, R.layout.fragment_fonts, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFontsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFontsBinding>inflateInternal(inflater, R.layout.fragment_fonts, null, false, component);
  }

  public static FragmentFontsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFontsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from fragment_fonts, so pass the root of that
    // layout.
    return (FragmentFontsBinding)bind(component, view, R.layout.fragment_fonts);
  }
}
