/*
 * Binds the content_cart_price layout: a ConstraintLayout root holding a FlexboxLayout and two
 * AppCompatTextView price fields, a discount price and an inline list price. inflate creates the
 * tree and delegates to bind, which finds the two price views and the flexbox. If one is absent,
 * bind throws and names the first missing one. The root is exposed both by getRoot and by
 * constraintRoot.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.melvovan.R;

public final class ContentCartPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cartDiscountPrice;

  @NonNull
  public final AppCompatTextView cartListPriceInline;

  /**
   * The same object as rootView, cast during bind.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  private ContentCartPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cartDiscountPrice,
      @NonNull AppCompatTextView cartListPriceInline,
      @NonNull ConstraintLayout constraintRoot, @NonNull FlexboxLayout flexboxLayout) {
    this.rootView = rootView;
    this.cartDiscountPrice = cartDiscountPrice;
    this.cartListPriceInline = cartListPriceInline;
    this.constraintRoot = constraintRoot;
    this.flexboxLayout = flexboxLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCartPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCartPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent, which only supplies layout parameters. A true
    // attachToParent adds the root on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.content_cart_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCartPriceBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // Both price ids come from com.iherc.R, while the flexbox id comes from this app's R.
      id = com.iherc.R.id.cart_discount_price;
      AppCompatTextView cartDiscountPrice = rootView.findViewById(id);
      if (cartDiscountPrice == null) {
        break missingId;
      }

      id = com.iherc.R.id.cart_listPriceInline;
      AppCompatTextView cartListPriceInline = rootView.findViewById(id);
      if (cartListPriceInline == null) {
        break missingId;
      }

      // constraintRoot is rootView itself, cast before the flexbox lookup. A root of another type
      // therefore throws ClassCastException here even if flexbox_layout is also missing.
      ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

      id = R.id.flexbox_layout;
      FlexboxLayout flexboxLayout = rootView.findViewById(id);
      if (flexboxLayout == null) {
        break missingId;
      }

      return new ContentCartPriceBinding((ConstraintLayout) rootView, cartDiscountPrice,
          cartListPriceInline, constraintRoot, flexboxLayout);
    }
    // For example, with both price views present but no flexbox_layout, id holds the flexbox id
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
