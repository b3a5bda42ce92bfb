/*
 * Inflates the cart layout, whose root is a FrameLayout, and binds eight views covering the item
 * list, a checkout bar with its button and total price, and a card for the start-shopping state.
 * Both inflate overloads lead into bind. bind looks up each ID in order and returns an instance
 * only when every view exists. On the first miss it stops and throws a NullPointerException
 * carrying that view's resource name. The references are final and are set once in the private
 * constructor.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class FragmentCartRBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cartContentView;

  /**
   * Only located here. The adapter and layout manager have to be supplied by the caller before the
   * list shows anything.
   */
  @NonNull
  public final RecyclerView cartRecyclerview;

  @NonNull
  public final ConstraintLayout cartStickyCheckoutBarDetailsContainer;

  @NonNull
  public final TextView detailsCheckoutButton;

  @NonNull
  public final ConstraintLayout detailsCheckoutButtonContainer;

  @NonNull
  public final TextView detailsCheckoutText;

  /**
   * Declared as AppCompatTextView while the other text fields are plain TextView, so the layout
   * must provide that class or a subclass here.
   */
  @NonNull
  public final AppCompatTextView detailsCheckoutTotalPrice;

  /**
   * Requires a CardView from the AndroidX cardview library. A view of another class under this ID
   * fails in the typed lookup.
   */
  @NonNull
  public final CardView startShoppingCard;

  private FragmentCartRBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout cartContentView, @NonNull RecyclerView cartRecyclerview,
      @NonNull ConstraintLayout cartStickyCheckoutBarDetailsContainer,
      @NonNull TextView detailsCheckoutButton,
      @NonNull ConstraintLayout detailsCheckoutButtonContainer,
      @NonNull TextView detailsCheckoutText, @NonNull AppCompatTextView detailsCheckoutTotalPrice,
      @NonNull CardView startShoppingCard) {
    this.rootView = rootView;
    this.cartContentView = cartContentView;
    this.cartRecyclerview = cartRecyclerview;
    this.cartStickyCheckoutBarDetailsContainer = cartStickyCheckoutBarDetailsContainer;
    this.detailsCheckoutButton = detailsCheckoutButton;
    this.detailsCheckoutButtonContainer = detailsCheckoutButtonContainer;
    this.detailsCheckoutText = detailsCheckoutText;
    this.detailsCheckoutTotalPrice = detailsCheckoutTotalPrice;
    this.startShoppingCard = startShoppingCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartRBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent while forcing attachToRoot false keeps that parent's layout
    // params and still returns the FrameLayout root. That root is what bind expects.
    View root = inflater.inflate(R.layout.fragment_cart_r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartRBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // Eight lookups run in declaration order before the constructor. For example, a missing
    // details_checkout_text ends the block there, and details_checkout_total_price and
    // start_shopping_card are never looked up.
    missingId: {
      id = com.iherc.R.id.cart_content_view;
      ConstraintLayout cartContentView = rootView.findViewById(id);
      if (cartContentView == null) {
        break missingId;
      }

      id = com.iherc.R.id.cart_recyclerview;
      RecyclerView cartRecyclerview = rootView.findViewById(id);
      if (cartRecyclerview == null) {
        break missingId;
      }

      id = com.iherc.R.id.cart_sticky_checkout_bar_details_container;
      ConstraintLayout cartStickyCheckoutBarDetailsContainer = rootView.findViewById(id);
      if (cartStickyCheckoutBarDetailsContainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.details_checkout_button;
      TextView detailsCheckoutButton = rootView.findViewById(id);
      if (detailsCheckoutButton == null) {
        break missingId;
      }

      id = com.iherc.R.id.details_checkout_button_container;
      ConstraintLayout detailsCheckoutButtonContainer = rootView.findViewById(id);
      if (detailsCheckoutButtonContainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.details_checkout_text;
      TextView detailsCheckoutText = rootView.findViewById(id);
      if (detailsCheckoutText == null) {
        break missingId;
      }

      id = com.iherc.R.id.details_checkout_total_price;
      AppCompatTextView detailsCheckoutTotalPrice = rootView.findViewById(id);
      if (detailsCheckoutTotalPrice == null) {
        break missingId;
      }

      id = com.iherc.R.id.start_shopping_card;
      CardView startShoppingCard = rootView.findViewById(id);
      if (startShoppingCard == null) {
        break missingId;
      }

      // All eight views are non-null at this point. Only the FrameLayout cast of the root can
      // still fail.
      return new FragmentCartRBinding((FrameLayout) rootView, cartContentView, cartRecyclerview,
          cartStickyCheckoutBarDetailsContainer, detailsCheckoutButton,
          detailsCheckoutButtonContainer, detailsCheckoutText, detailsCheckoutTotalPrice,
          startShoppingCard);
    }
    // getResourceName gives the full package:type/entry form of the failing ID for the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
