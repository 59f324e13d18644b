/*
 * Wraps the pick-moment dialog layout in typed fields. inflate builds the tree and always goes
 * through bind. bind looks up each required view and creates the binding only when all four are
 * present; otherwise it throws, naming the missing id. The root is expected to be a LinearLayout.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverex.ticker.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

/**
 * View binding of dialog_pick_moment (PickMomentDialog): the close button, the label chips, the list
 * of moments and the OK button.
 */
public final class DialogPickMomentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ChipGroup groupLabel;

  @NonNull
  public final RecyclerView momentListView;

  @NonNull
  public final MaterialButton okButton;

  private DialogPickMomentBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull ChipGroup groupLabel, @NonNull RecyclerView momentListView,
      @NonNull MaterialButton okButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.groupLabel = groupLabel;
    this.momentListView = momentListView;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the root itself rather than the parent.
    // When asked, attaching is done separately by addView, and with attachToParent true a null
    // parent makes that call fail.
    View root = inflater.inflate(R.layout.dialog_pick_moment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickMomentBinding bind(@NonNull View rootView) {
    // Each view is looked up by id; the first one missing names itself in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code with id still set
    // to the id just tried. Lookups run in a fixed order, so if both group_label and ok_button
    // were absent, the message would name group_label.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.group_label;
      ChipGroup groupLabel = ViewBindings.findChildViewById(rootView, id);
      if (groupLabel == null) {
        break missingId;
      }

      id = R.id.moment_list_view;
      RecyclerView momentListView = ViewBindings.findChildViewById(rootView, id);
      if (momentListView == null) {
        break missingId;
      }

      id = R.id.ok_button;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogPickMomentBinding((LinearLayout) rootView, closeButton, groupLabel,
          momentListView, okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
