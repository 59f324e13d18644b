/*
 * Wraps the empty-state layout of the pick-moment dialog. The layout exposes no child views, so
 * the binding only carries the root. inflate builds the tree and passes it to bind, which checks
 * for null and casts.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briverex.ticker.R;

/**
 * View binding of dialog_pick_moment_empty (PickMomentDialog's empty state); it holds no view by id,
 * only the root.
 */
public final class DialogPickMomentEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogPickMomentEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickMomentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickMomentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root view itself is returned. addView attaches it when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pick_moment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickMomentEmptyBinding bind(@NonNull View rootView) {
    // Even with the @NonNull annotation, a null root is checked here and fails at once with a
    // NullPointerException carrying the message rootView. A root that is not a LinearLayout fails
    // in the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new DialogPickMomentEmptyBinding((LinearLayout) rootView);
  }
}
