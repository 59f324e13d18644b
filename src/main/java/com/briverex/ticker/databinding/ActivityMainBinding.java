/*
 * Holds non-null references to the eleven views of the activity_main layout, and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Every public
 * overload ends in one of two ViewDataBinding entry points: inflateInternal for fresh inflation,
 * or bind for an existing view. When the caller gives no component, DataBindingUtil's default
 * component is passed instead. ActivityMainBindingImpl supplies the resolved views through the
 * protected constructor.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.briverex.ticker.R;

public abstract class ActivityMainBinding extends ViewDataBinding {

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final FloatingActionButton btnAdd;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgSettings;

  @NonNull
  public final ImageView ivHomepage;

  @NonNull
  public final LinearLayout llHomepage;

  @NonNull
  public final LinearLayout llPreferences;

  @NonNull
  public final TextView tvHomepage;

  @NonNull
  public final TextView tvSettings;

  /**
   * Stores each view resolved by the caller in its final field; the fields are set only here and
   * stay tied to this one inflated hierarchy. _localFieldCount is passed up so ViewDataBinding
   * knows how many observable slots to reserve.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomAppBar bottomAppBar, FloatingActionButton btnAdd, CoordinatorLayout coordinatorLayout,
      FrameLayout fragmentContainer, ImageView imgAdd, ImageView imgSettings, ImageView ivHomepage,
      LinearLayout llHomepage, LinearLayout llPreferences, TextView tvHomepage,
      TextView tvSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomAppBar = bottomAppBar;
    this.btnAdd = btnAdd;
    this.coordinatorLayout = coordinatorLayout;
    this.fragmentContainer = fragmentContainer;
    this.imgAdd = imgAdd;
    this.imgSettings = imgSettings;
    this.ivHomepage = ivHomepage;
    this.llHomepage = llHomepage;
    this.llPreferences = llPreferences;
    this.tvHomepage = tvHomepage;
    this.tvSettings = tvSettings;
  }

  /**
   * The layout is inflated with no parent, so the returned root is detached and the caller must
   * attach it, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityMainBinding inflateView(@NonNull final LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root supplies the layout params. If attachToRoot is true, the inflated view is also
   * added to that root.
   */
  @NonNull
  public static ActivityMainBinding inflateView(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is the one inflation path for the attach-aware overloads. It passes component and the
   * activity_main layout id through unchanged.
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding inflateView(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Behaves like the four-argument form with a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding inflateView(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Wraps a view that was inflated from activity_main elsewhere, resolving its binding for that
   * layout id.
   */
  public static ActivityMainBinding bindView(@NonNull final View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * bind resolves the binding for this view and the activity_main id. The result is then cast to
   * ActivityMainBinding.
   */
  @Deprecated
  public static ActivityMainBinding bindView(@NonNull final View view,
      @Nullable final Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
