/*
 * Binds the product card section, whose root is a ProductCardView holding a single RecyclerView.
 * Both inflate overloads build this tree from its layout and then call bind. bind requires that
 * one RecyclerView to be present and otherwise throws a NullPointerException naming its id.
 * Because there is only one lookup, the reported id is always the RecyclerView's.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.mobile.app.business.cart.view.sections.productcard.ProductCardView;

public final class CartSectionProductCardBinding implements ViewBinding {
  @NonNull
  private final ProductCardView rootView;

  /**
   * The only child reference this binding keeps; any other views in the card are reached through
   * the root.
   */
  @NonNull
  public final RecyclerView cartSectionRecyclerview;

  private CartSectionProductCardBinding(@NonNull ProductCardView rootView,
      @NonNull RecyclerView cartSectionRecyclerview) {
    this.rootView = rootView;
    this.cartSectionRecyclerview = cartSectionRecyclerview;
  }

  @Override
  @NonNull
  public ProductCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CartSectionProductCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartSectionProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding through addView keeps bind working on the
    // layout's own root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.cart_section_product_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartSectionProductCardBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // A break here can only come from the RecyclerView lookup, since it is the single check in the
    // block.
    missingId: {
      id = com.iherc.R.id.cart_section_recyclerview;
      RecyclerView cartSectionRecyclerview = rootView.findViewById(id);
      if (cartSectionRecyclerview == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ProductCardView.
      return new CartSectionProductCardBinding((ProductCardView) rootView,
          cartSectionRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
