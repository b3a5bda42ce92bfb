/*
 * Binds a popup layout with a CardView root to its description and button text views, through
 * inflate or a direct bind call. bind requires both ids and throws a NullPointerException naming
 * the first one missing.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class FingerprintPopupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView positiveButton;

  private FingerprintPopupBinding(@NonNull CardView rootView, @NonNull TextView description,
      @NonNull TextView positiveButton) {
    this.rootView = rootView;
    this.description = description;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FingerprintPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FingerprintPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching is done by hand so that bind gets the CardView root
    // rather than parent.
    View root = inflater.inflate(R.layout.fingerprint_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FingerprintPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookup order sets which id is reported: when both views are missing, the message names
    // description.
    missingId: {
      id = com.iherc.R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = com.iherc.R.id.positive_button;
      TextView positiveButton = rootView.findViewById(id);
      if (positiveButton == null) {
        break missingId;
      }

      // The cast requires a CardView root and throws ClassCastException otherwise, once both
      // lookups have succeeded.
      return new FingerprintPopupBinding((CardView) rootView, description, positiveButton);
    }
    // Example: if description is found but positive_button is not, id still holds
    // positive_button's id, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
