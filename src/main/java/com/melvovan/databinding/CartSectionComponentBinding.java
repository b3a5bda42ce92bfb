/*
 * Holds typed references to the six child views of the cart component layout: a price view, three
 * image views and two text views. Both inflate overloads build the tree from that layout and then
 * call bind on its root, and bind can also be called on a tree that was inflated elsewhere. bind
 * searches for each child by id and calls the private constructor only after all six are found. A
 * returned instance therefore never holds a null field, and a layout that lacks a child fails at
 * bind time rather than later.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.mobile.app.customview.CustomPriceView.CustomCartPriceView;

public final class CartSectionComponentBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which ViewBinding requires; its static type is
   * ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomCartPriceView cartPriceView;

  @NonNull
  public final AppCompatImageView cartProductImage;

  @NonNull
  public final AppCompatImageView cartSectionCartImage;

  @NonNull
  public final TextView cartSectionProductDes;

  @NonNull
  public final TextView cartSectionReviewCount;

  @NonNull
  public final AppCompatImageView cartSectionReviewStars;

  private CartSectionComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomCartPriceView cartPriceView, @NonNull AppCompatImageView cartProductImage,
      @NonNull AppCompatImageView cartSectionCartImage, @NonNull TextView cartSectionProductDes,
      @NonNull TextView cartSectionReviewCount, @NonNull AppCompatImageView cartSectionReviewStars) {
    this.rootView = rootView;
    this.cartPriceView = cartPriceView;
    this.cartProductImage = cartProductImage;
    this.cartSectionCartImage = cartSectionCartImage;
    this.cartSectionProductDes = cartSectionProductDes;
    this.cartSectionReviewCount = cartSectionReviewCount;
    this.cartSectionReviewStars = cartSectionReviewStars;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartSectionComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached, so the
    // caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartSectionComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // done by the explicit addView below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.cart_section_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartSectionComponentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first child that
    // was not found. For example, if both the price view and the review stars are absent, the
    // price view's id is reported because it is checked first.
    missingId: {
      id = com.iherc.R.id.cart_price_view;
      CustomCartPriceView cartPriceView = rootView.findViewById(id);
      if (cartPriceView == null) {
        break missingId;
      }

      id = com.iherc.R.id.cart_product_image;
      AppCompatImageView cartProductImage = rootView.findViewById(id);
      if (cartProductImage == null) {
        break missingId;
      }

      id = com.iherc.R.id.cart_section_cart_image;
      AppCompatImageView cartSectionCartImage = rootView.findViewById(id);
      if (cartSectionCartImage == null) {
        break missingId;
      }

      id = com.iherc.R.id.cart_section_product_des;
      TextView cartSectionProductDes = rootView.findViewById(id);
      if (cartSectionProductDes == null) {
        break missingId;
      }

      id = com.iherc.R.id.cart_section_review_count;
      TextView cartSectionReviewCount = rootView.findViewById(id);
      if (cartSectionReviewCount == null) {
        break missingId;
      }

      id = com.iherc.R.id.cart_section_review_stars;
      AppCompatImageView cartSectionReviewStars = rootView.findViewById(id);
      if (cartSectionReviewStars == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ConstraintLayout, even if
      // all six children were found.
      return new CartSectionComponentBinding((ConstraintLayout) rootView, cartPriceView,
          cartProductImage, cartSectionCartImage, cartSectionProductDes, cartSectionReviewCount,
          cartSectionReviewStars);
    }
    // Reached only through a break, so id is always set here; getResourceName turns the int into a
    // readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
