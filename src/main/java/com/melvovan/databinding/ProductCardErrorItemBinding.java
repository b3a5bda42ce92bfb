/*
 * Binds the product_card_error_item layout, a ConstraintLayout root holding an error icon and a
 * MoreTextView message, to final fields. The inflate overloads inflate it and pass the root to
 * bind. bind finds the icon, then the message, by ID and throws a NullPointerException naming the
 * first that is missing.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.mobile.app.customview.textview.MoreTextView;

public final class ProductCardErrorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView productCardErrorIcon;

  /**
   * Held at its MoreTextView type so callers can use its own methods without casting.
   */
  @NonNull
  public final MoreTextView productCardErrorMessage;

  private ProductCardErrorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView productCardErrorIcon,
      @NonNull MoreTextView productCardErrorMessage) {
    this.rootView = rootView;
    this.productCardErrorIcon = productCardErrorIcon;
    this.productCardErrorMessage = productCardErrorMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCardErrorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCardErrorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the item root is returned. Attaching happens only through
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.product_card_error_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCardErrorItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The icon is checked first, so if both children are missing the icon's ID is the one
    // reported.
    missingId: {
      id = R.id.product_card_error_icon;
      ImageView productCardErrorIcon = rootView.findViewById(id);
      if (productCardErrorIcon == null) {
        break missingId;
      }

      id = com.iherc.R.id.product_card_error_message;
      MoreTextView productCardErrorMessage = rootView.findViewById(id);
      if (productCardErrorMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new ProductCardErrorItemBinding((ConstraintLayout) rootView, productCardErrorIcon,
          productCardErrorMessage);
    }
    // Resolves the failed ID to its resource name for the message; an ID unknown to these
    // resources raises Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
