/*
 * Binds the cart_product_discount_applied layout, a ConstraintLayout holding a bullet TextView and
 * a discount price TextView. inflate creates the view tree and hands the root to bind. bind
 * resolves both views by id and builds the instance only when both exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class CartProductDiscountAppliedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cartDiscountBullet;

  @NonNull
  public final TextView cartDiscountPrice;

  private CartProductDiscountAppliedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cartDiscountBullet, @NonNull TextView cartDiscountPrice) {
    this.rootView = rootView;
    this.cartDiscountBullet = cartDiscountBullet;
    this.cartDiscountPrice = cartDiscountPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartProductDiscountAppliedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartProductDiscountAppliedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the discount row's own root is returned for bind. When
    // attachToParent is true the row is added to the parent, which then must not be null.
    View root = inflater.inflate(R.layout.cart_product_discount_applied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartProductDiscountAppliedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.iherc.R.id.cart_discount_bullet;
      TextView cartDiscountBullet = rootView.findViewById(id);
      if (cartDiscountBullet == null) {
        break missingId;
      }

      id = com.iherc.R.id.cart_discount_price;
      TextView cartDiscountPrice = rootView.findViewById(id);
      if (cartDiscountPrice == null) {
        break missingId;
      }

      return new CartProductDiscountAppliedBinding((ConstraintLayout) rootView,
          cartDiscountBullet, cartDiscountPrice);
    }
    // id still holds the last id tried, which is the missing one. getResourceName renders it by
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
