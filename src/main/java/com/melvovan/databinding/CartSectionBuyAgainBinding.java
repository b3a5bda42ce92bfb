/*
 * Binds the cart_section_buy_again layout, whose root is a BuyAgainView. bind casts the root, then
 * finds the view with id cart_section_buy_again and wraps it in a nested CartBaseSectionBinding.
 * inflate only creates the tree and delegates to bind.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.mobile.app.business.cart.view.sections.buyagain.BuyAgainView;

public final class CartSectionBuyAgainBinding implements ViewBinding {
  @NonNull
  private final BuyAgainView rootView;

  /**
   * Refers to the same object as rootView; both fields hold the cast root.
   */
  @NonNull
  public final BuyAgainView cartBugAgain;

  @NonNull
  public final CartBaseSectionBinding cartSectionBuyAgain;

  private CartSectionBuyAgainBinding(@NonNull BuyAgainView rootView,
      @NonNull BuyAgainView cartBugAgain, @NonNull CartBaseSectionBinding cartSectionBuyAgain) {
    this.rootView = rootView;
    this.cartBugAgain = cartBugAgain;
    this.cartSectionBuyAgain = cartSectionBuyAgain;
  }

  @Override
  @NonNull
  public BuyAgainView getRoot() {
    return rootView;
  }

  @NonNull
  public static CartSectionBuyAgainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartSectionBuyAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As with the other inflaters, parent must be non-null when attachToParent is true, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.cart_section_buy_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartSectionBuyAgainBinding bind(@NonNull View rootView) {
    // This cast sits outside the labeled block, so a root that is not a BuyAgainView throws
    // ClassCastException before any id lookup.
    BuyAgainView cartBugAgain = (BuyAgainView) rootView;

    int id;
    missingId: {
      id = com.iherc.R.id.cart_section_buy_again;
      View cartSectionBuyAgain = rootView.findViewById(id);
      if (cartSectionBuyAgain == null) {
        break missingId;
      }
      // Only the nested binding is kept, not the raw section view. The nested bind runs before
      // this instance is constructed.
      CartBaseSectionBinding binding_cartSectionBuyAgain = CartBaseSectionBinding.bind(cartSectionBuyAgain);

      return new CartSectionBuyAgainBinding((BuyAgainView) rootView, cartBugAgain,
          binding_cartSectionBuyAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
