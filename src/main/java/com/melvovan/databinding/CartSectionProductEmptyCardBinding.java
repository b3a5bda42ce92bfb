/*
 * Binds the empty-state product card, whose root is a ProductCardEmptyView holding a description
 * text, an icon image and a spacer view. Inflate turns the layout into a tree and hands its root
 * to bind. bind looks up the three children in order: description, then icon, then spacer. It
 * returns a binding only if all three exist, and otherwise throws with the first missing id. A
 * caller can therefore rely on every field being non-null.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.mobile.app.business.cart.view.sections.productcard.ProductCardEmptyView;

public final class CartSectionProductEmptyCardBinding implements ViewBinding {
  @NonNull
  private final ProductCardEmptyView rootView;

  @NonNull
  public final TextView emptyCartSectionDescription;

  @NonNull
  public final ImageView emptyCartSectionIcon;

  /**
   * Typed as a plain View because the binding exposes nothing beyond View for it; callers
   * typically only change its visibility or layout.
   */
  @NonNull
  public final View emptyCartSectionSpace;

  private CartSectionProductEmptyCardBinding(@NonNull ProductCardEmptyView rootView,
      @NonNull TextView emptyCartSectionDescription, @NonNull ImageView emptyCartSectionIcon,
      @NonNull View emptyCartSectionSpace) {
    this.rootView = rootView;
    this.emptyCartSectionDescription = emptyCartSectionDescription;
    this.emptyCartSectionIcon = emptyCartSectionIcon;
    this.emptyCartSectionSpace = emptyCartSectionSpace;
  }

  @Override
  @NonNull
  public ProductCardEmptyView getRoot() {
    return rootView;
  }

  @NonNull
  public static CartSectionProductEmptyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartSectionProductEmptyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the explicit addView below attaches the view,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.cart_section_product_empty_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartSectionProductEmptyCardBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The order of checks decides which id is reported. With the icon and the spacer both missing,
    // the loop breaks at the icon, so the icon's name appears in the message and the spacer is
    // never looked up.
    missingId: {
      id = R.id.empty_cart_section_description;
      TextView emptyCartSectionDescription = rootView.findViewById(id);
      if (emptyCartSectionDescription == null) {
        break missingId;
      }

      id = R.id.empty_cart_section_icon;
      ImageView emptyCartSectionIcon = rootView.findViewById(id);
      if (emptyCartSectionIcon == null) {
        break missingId;
      }

      id = R.id.empty_cart_section_space;
      View emptyCartSectionSpace = rootView.findViewById(id);
      if (emptyCartSectionSpace == null) {
        break missingId;
      }

      // Casting to ProductCardEmptyView throws ClassCastException for any other root class, even
      // after all three lookups succeed.
      return new CartSectionProductEmptyCardBinding((ProductCardEmptyView) rootView,
          emptyCartSectionDescription, emptyCartSectionIcon, emptyCartSectionSpace);
    }
    // Only the break path arrives here; the missing id's resource name is added to the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
