/*
 * Declares the view handles for the moment list screen: a header with avatar, nickname, date and
 * tags, search and sort buttons, a RecyclerView, and two included cards exposed as their own
 * bindings. Each inflate or bind overload ends in inflateInternal or bind with layout
 * fragment_moment_list. When the caller passes no binding component, the default one is supplied.
 * The concrete subclass fills the final fields through the protected constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briverex.ticker.R;

public abstract class FragmentMomentListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView btnSort;

  /**
   * Included layouts are held as binding objects, so their inner views are reached through this
   * field rather than directly.
   */
  @NonNull
  public final ItemImportFromContactsCardBinding importFromContactsCard;

  @NonNull
  public final ItemWelcomeCardBinding welcomeCard;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivTags;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rltHeader;

  @NonNull
  public final TextView tvHomeDate;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvTags;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
   * remaining arguments are stored one-to-one into final fields that are never reassigned.
   */
  protected FragmentMomentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnSearch, ImageView btnSort, ItemImportFromContactsCardBinding importFromContactsCard,
      ItemWelcomeCardBinding welcomeCard, ImageView ivAvatar, ImageView ivTags, LinearLayout llTags,
      RecyclerView recyclerView, ConstraintLayout rltHeader, TextView tvHomeDate, TextView tvNick,
      TextView tvTags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearch = btnSearch;
    this.btnSort = btnSort;
    this.importFromContactsCard = importFromContactsCard;
    this.welcomeCard = welcomeCard;
    this.ivAvatar = ivAvatar;
    this.ivTags = ivTags;
    this.llTags = llTags;
    this.recyclerView = recyclerView;
    this.rltHeader = rltHeader;
    this.tvHomeDate = tvHomeDate;
    this.tvNick = tvNick;
    this.tvTags = tvTags;
  }

  @NonNull
  public static FragmentMomentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false, so no parent layout params are applied
    // to the inflated root.
    return FragmentMomentListBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMomentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return FragmentMomentListBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMomentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the inflated view is added to root. A null
    // root makes attachToRoot have no effect.
    return ViewDataBinding.<FragmentMomentListBinding>inflateInternal(inflater, R.layout.fragment_moment_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMomentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMomentListBinding>inflateInternal(inflater, R.layout.fragment_moment_list, null, false, component);
  }

  public static FragmentMomentListBinding bind(@NonNull View view) {
    return FragmentMomentListBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMomentListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view tree of this layout instead of inflating a new one.
    return (FragmentMomentListBinding)bind(component, view, R.layout.fragment_moment_list);
  }
}
