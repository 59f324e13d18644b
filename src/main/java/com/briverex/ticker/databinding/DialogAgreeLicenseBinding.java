/*
 * Gives the licence dialog typed access to its text and buttons. The only way in is inflate, which
 * builds the view tree with no parent. The private constructor then looks up each view by id once.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.briverex.ticker.R;

/**
 * Binding for the licence dialog (dialog_agree_license): the licence text, the two policy links and
 * the agree and disagree buttons.
 */
public final class DialogAgreeLicenseBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView txtViewLicense;

  @NonNull
  public final TextView userPolicyText;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final Button agreeButton;

  @NonNull
  public final Button disagreeButton;

  /**
   * Views are found with findViewById on the root; an id the layout lacks leaves that field null
   * instead of throwing.
   */
  private DialogAgreeLicenseBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.txtViewLicense = rootView.findViewById(R.id.txt_view_license);
    this.userPolicyText = rootView.findViewById(R.id.user_policy_text);
    this.privacyText = rootView.findViewById(R.id.privacy_text);
    this.agreeButton = rootView.findViewById(R.id.agree_button);
    this.disagreeButton = rootView.findViewById(R.id.disagree_button);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreeLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching mean that layout parameters on the root element are not
    // applied by the inflater.
    return new DialogAgreeLicenseBinding(inflater.inflate(R.layout.dialog_agree_license, null, false));
  }
}
