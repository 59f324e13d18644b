/*
 * Exposes the RecyclerView and the title and user text views of the item_discovery_header layout.
 * It has no bound variables, so callers fill these views directly. The inflate overloads create
 * the views and the binding together. bind wraps views already inflated from that layout. Both
 * rely on ViewDataBinding to return the concrete class for the layout id.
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

public abstract class ItemDiscoveryHeaderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView user;

  /**
   * The three views are assigned once and never replaced; _localFieldCount goes straight to the
   * base class.
   */
  protected ItemDiscoveryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, TextView title, TextView user) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.title = title;
    this.user = user;
  }

  @NonNull
  public static ItemDiscoveryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. root supplies layout parameters and receives the view
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscoveryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDiscoveryHeaderBinding>inflateInternal(inflater, R.layout.item_discovery_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiscoveryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscoveryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller adds the returned root view to a container.
    return ViewDataBinding.<ItemDiscoveryHeaderBinding>inflateInternal(inflater, R.layout.item_discovery_header, null, false, component);
  }

  public static ItemDiscoveryHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiscoveryHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an item_discovery_header layout.
    return (ItemDiscoveryHeaderBinding)bind(component, view, R.layout.item_discovery_header);
  }
}
