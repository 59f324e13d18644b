/*
 * Declares the header view and the bindable title for the item_search_result_header layout, plus
 * the static factories that inflate it or bind an existing view. The factories without a component
 * pass DataBindingUtil's default component on to the deprecated WithComponent variants. Those call
 * inflateInternal or bind with R.layout.item_search_result_header and cast the result. getTitle
 * returns the stored title, while setTitle is abstract so a concrete binding can mark itself dirty
 * and rebind when the title changes.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

public abstract class ItemSearchResultHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  /**
   * Stays null until setTitle is called; getTitle returns whatever is stored here.
   */
  @Bindable
  protected String title;

  /**
   * headerText arrives already cast by the concrete subclass and is assigned once.
   */
  protected ItemSearchResultHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
  }

  @Nullable
  public String getTitle() {
    return title;
  }

  @NonNull
  public static ItemSearchResultHeaderBinding inflateView(@NonNull LayoutInflater inflater) {
    return ItemSearchResultHeaderBinding.inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchResultHeaderBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ItemSearchResultHeaderBinding.inflateViewAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchResultHeaderBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates without a parent and without attaching, leaving it to the caller to add the root to
    // a container.
    return (ItemSearchResultHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_result_header, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemSearchResultHeaderBinding inflateViewAttachedWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (ItemSearchResultHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_result_header, root, attachToRoot, _bindingComponent);
  }

  public static ItemSearchResultHeaderBinding bindView(@NonNull View view) {
    // The view passed in must be the root of an item_search_result_header layout for the cast on
    // the result to hold.
    return ItemSearchResultHeaderBinding.bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchResultHeaderBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (ItemSearchResultHeaderBinding)bind(_bindingComponent, view, R.layout.item_search_result_header);
  }

  /**
   * Implementations should store the title, mark the binding dirty and request a rebind, so
   * headerText picks up the new title.
   */
  public abstract void setTitle(@Nullable String title);
}
