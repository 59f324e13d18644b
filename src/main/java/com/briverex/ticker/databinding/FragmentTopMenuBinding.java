/*
 * Holds references to five icon views and their container in fragment_top_menu, plus two bindable
 * inputs: a DetailViewModel and a menu index. The subclass implements the abstract setters and the
 * view update; the getters here only return the last value stored. Inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout id, and bind overloads end in
 * ViewDataBinding.bind. DataBindingUtil.getDefaultComponent() is filled in where no component is
 * given.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;
import com.briverex.ticker.ui.moment.DetailViewModel;

public abstract class FragmentTopMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final ConstraintLayout menuLayout;

  /**
   * Read by the subclass when it updates the views; null until setViewModel is called.
   */
  @Bindable
  protected DetailViewModel viewModel;

  /**
   * Stored by setMenuIndex; null until it is set.
   */
  @Bindable
  protected Integer menuIndex;

  /**
   * Each icon argument is assigned to the field of the same name, so callers must pass them in
   * this order.
   */
  protected FragmentTopMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour,
      ImageView iconFive, ConstraintLayout menuLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.menuLayout = menuLayout;
  }

  /**
   * The shown implementation stores the model, marks it dirty and schedules a view update.
   */
  public abstract void setViewModel(@Nullable DetailViewModel viewModel);

  @Nullable
  public DetailViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setMenuIndex(@Nullable Integer menuIndex);

  @Nullable
  public Integer getMenuIndex() {
    return menuIndex;
  }

  @NonNull
  public static FragmentTopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentTopMenuBinding>inflateInternal(inflater, R.layout.fragment_top_menu, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentTopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and, when attachToRoot is true, receives the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentTopMenuBinding>inflateInternal(inflater, R.layout.fragment_top_menu, root, attachToRoot, bindingComponent);
  }

  public static FragmentTopMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTopMenuBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks up or creates the binding for an existing fragment_top_menu view and casts it to this
    // type.
    return (FragmentTopMenuBinding)bind(bindingComponent, view, R.layout.fragment_top_menu);
  }
}
