/*
 * Gives typed access to the views of the fragment_my_account_suspended layout: a send-email
 * button, two icon image views and three text views. The inflate overloads create the layout and
 * pass its root to bind. bind resolves the six ids in a fixed order and builds the instance only
 * when all of them are found. Otherwise it throws, naming the first missing id, and getRoot
 * returns the top-level ConstraintLayout.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.mikepenz.iconics.view.IconicsImageView;

public final class FragmentMyAccountSuspendedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSendEmail;

  @NonNull
  public final IconicsImageView imageMelvovanLogo;

  @NonNull
  public final IconicsImageView imageWarning;

  @NonNull
  public final TextView textImportantMessage;

  @NonNull
  public final TextView textSignOut;

  @NonNull
  public final TextView textSuspensionExplanation;

  /**
   * Private, so bind is the only route to an instance, and every field it receives has already
   * been checked for null.
   */
  private FragmentMyAccountSuspendedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSendEmail, @NonNull IconicsImageView imageMelvovanLogo,
      @NonNull IconicsImageView imageWarning, @NonNull TextView textImportantMessage,
      @NonNull TextView textSignOut, @NonNull TextView textSuspensionExplanation) {
    this.rootView = rootView;
    this.buttonSendEmail = buttonSendEmail;
    this.imageMelvovanLogo = imageMelvovanLogo;
    this.imageWarning = imageWarning;
    this.textImportantMessage = textImportantMessage;
    this.textSignOut = textSignOut;
    this.textSuspensionExplanation = textSuspensionExplanation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAccountSuspendedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout params are ignored and the view is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAccountSuspendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root; attaching through addView below
    // instead of through the inflater keeps bind working on that root rather than on parent.
    View root = inflater.inflate(R.layout.fragment_my_account_suspended, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAccountSuspendedBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the order decides which
      // id is reported.
      id = R.id.button_send_email;
      Button buttonSendEmail = rootView.findViewById(id);
      if (buttonSendEmail == null) {
        break missingId;
      }

      id = R.id.image_melvovan_logo;
      IconicsImageView imageMelvovanLogo = rootView.findViewById(id);
      if (imageMelvovanLogo == null) {
        break missingId;
      }

      id = R.id.image_warning;
      IconicsImageView imageWarning = rootView.findViewById(id);
      if (imageWarning == null) {
        break missingId;
      }

      id = R.id.text_important_message;
      TextView textImportantMessage = rootView.findViewById(id);
      if (textImportantMessage == null) {
        break missingId;
      }

      id = R.id.text_sign_out;
      TextView textSignOut = rootView.findViewById(id);
      if (textSignOut == null) {
        break missingId;
      }

      id = R.id.text_suspension_explanation;
      TextView textSuspensionExplanation = rootView.findViewById(id);
      if (textSuspensionExplanation == null) {
        break missingId;
      }

      // The top element of the layout must be a ConstraintLayout, or this cast throws
      // ClassCastException after all six lookups succeeded.
      return new FragmentMyAccountSuspendedBinding((ConstraintLayout) rootView, buttonSendEmail,
          imageMelvovanLogo, imageWarning, textImportantMessage, textSignOut,
          textSuspensionExplanation);
    }
    // getResourceName turns the integer id into its full resource name for the message, and throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
