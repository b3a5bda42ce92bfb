/*
 * Binds cart_disclaimer, whose root is a FrameLayout, to an ImageView and a MoreTextView. bind
 * looks up the image by this package's id and the message by an id from a second R class, throwing
 * on the first missing one. Both inflate overloads pass the freshly inflated root to bind.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.mobile.app.customview.textview.MoreTextView;

public final class CartDisclaimerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cartDisclaimerImage;

  @NonNull
  public final MoreTextView cartDisclaimerMsg;

  private CartDisclaimerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView cartDisclaimerImage, @NonNull MoreTextView cartDisclaimerMsg) {
    this.rootView = rootView;
    this.cartDisclaimerImage = cartDisclaimerImage;
    this.cartDisclaimerMsg = cartDisclaimerMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the FrameLayout root comes back; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.cart_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartDisclaimerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is checked first, so when both are missing, the error names
      // cart_disclaimer_image.
      id = R.id.cart_disclaimer_image;
      ImageView cartDisclaimerImage = rootView.findViewById(id);
      if (cartDisclaimerImage == null) {
        break missingId;
      }

      id = com.iherc.R.id.cart_disclaimer_msg;
      MoreTextView cartDisclaimerMsg = rootView.findViewById(id);
      if (cartDisclaimerMsg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new CartDisclaimerBinding((FrameLayout) rootView, cartDisclaimerImage,
          cartDisclaimerMsg);
    }
    // Reached only through a break, so id names the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
