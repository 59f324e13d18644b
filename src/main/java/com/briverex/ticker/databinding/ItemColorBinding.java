/*
 * Holds the views of the item_color layout: two cards, a colour view and a value text. It also
 * keeps two nullable Boolean flags, selected and expanded. The inflate overloads build the view
 * tree together with its binding. bind wraps a tree already inflated from item_color. Both defer
 * to ViewDataBinding to create the concrete subclass. The setters are abstract, so the subclass
 * decides which flag changes cause views to be updated.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

public abstract class ItemColorBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardSelected;

  @NonNull
  public final CardView cardUnselected;

  @NonNull
  public final TextView colorValue;

  @NonNull
  public final View colorView;

  /**
   * Null means not set; getSelected returns the field unchanged, so callers must handle null.
   */
  @Bindable
  protected Boolean mSelected;

  @Bindable
  protected Boolean mExpanded;

  /**
   * _localFieldCount is passed straight to the base class; the four views are assigned once and
   * never replaced.
   */
  protected ItemColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardSelected, CardView cardUnselected, TextView colorValue, View colorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardSelected = cardSelected;
    this.cardUnselected = cardUnselected;
    this.colorValue = colorValue;
    this.colorView = colorView;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  /**
   * The getter below returns whatever the subclass stored, which may be null.
   */
  public abstract void setExpanded(@Nullable Boolean expanded);

  @Nullable
  public Boolean getExpanded() {
    return mExpanded;
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. root supplies layout parameters, and the view is added
    // to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemColorBinding>inflateInternal(inflater, R.layout.item_color, root, attachToRoot, component);
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view to a container.
    return ViewDataBinding.<ItemColorBinding>inflateInternal(inflater, R.layout.item_color, null, false, component);
  }

  public static ItemColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemColorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an item_color layout.
    return (ItemColorBinding)bind(component, view, R.layout.item_color);
  }
}
