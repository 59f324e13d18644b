/*
 * Wraps the widgets dialog layout in typed fields for its close button, list and wallpaper.
 * inflate builds the tree and always ends in bind, which resolves the three views by id. bind
 * returns a binding only when every view is found; a missing one makes it throw a
 * NullPointerException naming the id. The root must be a FrameLayout.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverex.ticker.R;

/**
 * View binding of dialog_widgets (WidgetsDialog): the close button, the list of placed widgets and
 * the wallpaper behind them.
 */
public final class DialogWidgetsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView wallpaper;

  private DialogWidgetsBinding(@NonNull FrameLayout rootView, @NonNull TextView btnClose,
      @NonNull RecyclerView recyclerView, @NonNull ImageView wallpaper) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.recyclerView = recyclerView;
    this.wallpaper = wallpaper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWidgetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWidgetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so it returns the root itself. addView does the attaching when
    // asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_widgets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWidgetsBinding bind(@NonNull View rootView) {
    // Each view is looked up by id; the first one missing names itself in the exception.
    int id;
    // id always holds the last id looked up, so breaking out reports the first absent view in the
    // order btn_close, recycler_view, wallpaper.
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.wallpaper;
      ImageView wallpaper = ViewBindings.findChildViewById(rootView, id);
      if (wallpaper == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new DialogWidgetsBinding((FrameLayout) rootView, btnClose, recyclerView, wallpaper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
