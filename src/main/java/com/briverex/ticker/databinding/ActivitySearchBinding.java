/*
 * Declares the search screen's binding. Nine final fields give typed access to views in
 * R.layout.activity_search: a title, a close icon, a search box, a chip group with three chips, a
 * SwipeRefreshLayout and a RecyclerView. No variable is declared, so the binding only hands out
 * views. Every inflate and bind overload passes the layout id to the data binding library, using
 * DataBindingUtil's default component when none is given.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.briverex.ticker.R;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final Chip chipArchived;

  /**
   * chipLocal, chipArchived and chipPublic are exposed both on their own and through this group.
   */
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip chipLocal;

  @NonNull
  public final Chip chipPublic;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Each field is assigned once here. The implementing subclass passes 0 as the local field count
   * because it tracks no observable values.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chip chipArchived, ChipGroup chipGroup, Chip chipLocal, Chip chipPublic, ImageView imgClose,
      EditText inputSearch, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipArchived = chipArchived;
    this.chipGroup = chipGroup;
    this.chipLocal = chipLocal;
    this.chipPublic = chipPublic;
    this.imgClose = imgClose;
    this.inputSearch = inputSearch;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller decides where the root view
    // goes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates activity_search and returns the binding wrapped around its root view.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same as the overload above, with the parent fixed to null and attachment off.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_search.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
