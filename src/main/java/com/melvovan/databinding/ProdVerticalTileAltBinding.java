/*
 * Binds the prod_vertical_tile_alt layout to a holder: its RelativeLayout root plus seven children
 * covering the price view, bottom container, product image, title, rating text, rating container
 * and rating image. The inflate overloads create the tree and pass its root to bind, which can
 * also run on an already inflated view. bind resolves every child by ID in a fixed order and
 * throws a NullPointerException naming the first missing one.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.mobile.app.customview.CustomPriceView.CustomPriceView;

public final class ProdVerticalTileAltBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A CustomPriceView, held at that type so callers can use its own methods without casting.
   */
  @NonNull
  public final CustomPriceView cardPriceContainer;

  @NonNull
  public final RelativeLayout containerBottom;

  @NonNull
  public final ImageView prodInfoImg;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final TextView rating;

  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final AppCompatImageView ratingImg;

  private ProdVerticalTileAltBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomPriceView cardPriceContainer, @NonNull RelativeLayout containerBottom,
      @NonNull ImageView prodInfoImg, @NonNull TextView productTitle, @NonNull TextView rating,
      @NonNull LinearLayout ratingContainer, @NonNull AppCompatImageView ratingImg) {
    this.rootView = rootView;
    this.cardPriceContainer = cardPriceContainer;
    this.containerBottom = containerBottom;
    this.prodInfoImg = prodInfoImg;
    this.productTitle = productTitle;
    this.rating = rating;
    this.ratingContainer = ratingContainer;
    this.ratingImg = ratingImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProdVerticalTileAltBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and has no parent layout params, so the caller must add getRoot() to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProdVerticalTileAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the tile root rather than the parent. addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.prod_vertical_tile_alt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProdVerticalTileAltBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // IDs here come partly from com.iherc.R and partly from com.melvovan.R. All go through the
    // same findViewById on rootView and the same failure path.
    missingId: {
      id = com.iherc.R.id.card_price_container;
      CustomPriceView cardPriceContainer = rootView.findViewById(id);
      if (cardPriceContainer == null) {
        break missingId;
      }

      id = R.id.container_bottom;
      RelativeLayout containerBottom = rootView.findViewById(id);
      if (containerBottom == null) {
        break missingId;
      }

      id = com.iherc.R.id.prod_info_img;
      ImageView prodInfoImg = rootView.findViewById(id);
      if (prodInfoImg == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = rootView.findViewById(id);
      if (productTitle == null) {
        break missingId;
      }

      // Example: if rating is absent, the first four lookups succeed, id holds
      // com.iherc.R.id.rating, and the exception names it; rating_container and rating_img are
      // never tried.
      id = com.iherc.R.id.rating;
      TextView rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.rating_container;
      LinearLayout ratingContainer = rootView.findViewById(id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.rating_img;
      AppCompatImageView ratingImg = rootView.findViewById(id);
      if (ratingImg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ProdVerticalTileAltBinding((RelativeLayout) rootView, cardPriceContainer,
          containerBottom, prodInfoImg, productTitle, rating, ratingContainer, ratingImg);
    }
    // getResourceName throws Resources.NotFoundException if rootView's resources cannot resolve
    // id, in place of the missing-view NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
