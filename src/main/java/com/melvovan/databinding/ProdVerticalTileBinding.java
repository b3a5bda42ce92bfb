/*
 * Binds the prod_vertical_tile layout, a ConstraintLayout root with fourteen children, to final
 * fields. The children are two Barriers and a Group (ConstraintLayout helpers), the flash-deal
 * countdown, percent text and progress bar, the list and discounted prices, review stars and
 * rating count, an overflow menu button, the product image and title. Both inflate overloads pass
 * the new root to bind. bind looks up each child by ID in declaration order and throws a
 * NullPointerException naming the first missing one, so a holder is returned only when all
 * fourteen are found.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomRatingStars;

public final class ProdVerticalTileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers and Groups are views in the hierarchy, so findViewById finds them like any other
   * child, and they are kept as fields the same way.
   */
  @NonNull
  public final Barrier barrierProductPrice;

  @NonNull
  public final Barrier barrierProductTitle;

  /**
   * Typed as plain View here, so only View methods are available without a cast.
   */
  @NonNull
  public final View containerBottom;

  @NonNull
  public final TextView discountedProductPrice;

  /**
   * A ConstraintLayout Group passes its visibility on to the views it references. Which views
   * those are is set in the layout, not in this class.
   */
  @NonNull
  public final Group flashdealArea;

  @NonNull
  public final TextView flashdealCountdownText;

  @NonNull
  public final TextView flashdealPercentClaimedText;

  /**
   * A ProgressBar, so the claimed share is set through ProgressBar's progress, within the bar's
   * min and max.
   */
  @NonNull
  public final ProgressBar flashdealPercentageClaimedBar;

  /**
   * Kept at its CustomRatingStars type so its own methods need no cast.
   */
  @NonNull
  public final CustomRatingStars itemReviewStars;

  @NonNull
  public final TextView listProductPrice;

  /**
   * An ImageButton for the tile's overflow menu; click handling is attached elsewhere, not here.
   */
  @NonNull
  public final ImageButton overflowMenu;

  @NonNull
  public final ImageView prodInfoImg;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final TextView ratingCountText;

  private ProdVerticalTileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierProductPrice, @NonNull Barrier barrierProductTitle,
      @NonNull View containerBottom, @NonNull TextView discountedProductPrice,
      @NonNull Group flashdealArea, @NonNull TextView flashdealCountdownText,
      @NonNull TextView flashdealPercentClaimedText,
      @NonNull ProgressBar flashdealPercentageClaimedBar,
      @NonNull CustomRatingStars itemReviewStars, @NonNull TextView listProductPrice,
      @NonNull ImageButton overflowMenu, @NonNull ImageView prodInfoImg,
      @NonNull TextView productTitle, @NonNull TextView ratingCountText) {
    this.rootView = rootView;
    this.barrierProductPrice = barrierProductPrice;
    this.barrierProductTitle = barrierProductTitle;
    this.containerBottom = containerBottom;
    this.discountedProductPrice = discountedProductPrice;
    this.flashdealArea = flashdealArea;
    this.flashdealCountdownText = flashdealCountdownText;
    this.flashdealPercentClaimedText = flashdealPercentClaimedText;
    this.flashdealPercentageClaimedBar = flashdealPercentageClaimedBar;
    this.itemReviewStars = itemReviewStars;
    this.listProductPrice = listProductPrice;
    this.overflowMenu = overflowMenu;
    this.prodInfoImg = prodInfoImg;
    this.productTitle = productTitle;
    this.ratingCountText = ratingCountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProdVerticalTileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached and without ConstraintLayout-specific layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProdVerticalTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and attachToRoot false keeps the tile root as the return
    // value. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.prod_vertical_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProdVerticalTileBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // With fourteen lookups in a fixed order, only the first missing view is ever reported. For
    // example, if both overflow_menu and product_title are absent, id stops at R.id.overflow_menu
    // and product_title is never tried.
    missingId: {
      id = R.id.barrier_product_price;
      Barrier barrierProductPrice = rootView.findViewById(id);
      if (barrierProductPrice == null) {
        break missingId;
      }

      id = R.id.barrier_product_title;
      Barrier barrierProductTitle = rootView.findViewById(id);
      if (barrierProductTitle == null) {
        break missingId;
      }

      id = R.id.container_bottom;
      View containerBottom = rootView.findViewById(id);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.discounted_product_price;
      TextView discountedProductPrice = rootView.findViewById(id);
      if (discountedProductPrice == null) {
        break missingId;
      }

      id = R.id.flashdeal_area;
      Group flashdealArea = rootView.findViewById(id);
      if (flashdealArea == null) {
        break missingId;
      }

      // These flash-deal and review IDs come from com.iherc.R, unlike most others, yet they share
      // the same lookup and failure path.
      id = com.iherc.R.id.flashdeal_countdown_text;
      TextView flashdealCountdownText = rootView.findViewById(id);
      if (flashdealCountdownText == null) {
        break missingId;
      }

      id = com.iherc.R.id.flashdeal_percent_claimed_text;
      TextView flashdealPercentClaimedText = rootView.findViewById(id);
      if (flashdealPercentClaimedText == null) {
        break missingId;
      }

      id = com.iherc.R.id.flashdeal_percentage_claimed_bar;
      ProgressBar flashdealPercentageClaimedBar = rootView.findViewById(id);
      if (flashdealPercentageClaimedBar == null) {
        break missingId;
      }

      id = com.iherc.R.id.item_review_stars;
      CustomRatingStars itemReviewStars = rootView.findViewById(id);
      if (itemReviewStars == null) {
        break missingId;
      }

      id = R.id.list_product_price;
      TextView listProductPrice = rootView.findViewById(id);
      if (listProductPrice == null) {
        break missingId;
      }

      id = R.id.overflow_menu;
      ImageButton overflowMenu = rootView.findViewById(id);
      if (overflowMenu == null) {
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

      id = R.id.rating_count_text;
      TextView ratingCountText = rootView.findViewById(id);
      if (ratingCountText == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException.
      return new ProdVerticalTileBinding((ConstraintLayout) rootView, barrierProductPrice,
          barrierProductTitle, containerBottom, discountedProductPrice, flashdealArea,
          flashdealCountdownText, flashdealPercentClaimedText, flashdealPercentageClaimedBar,
          itemReviewStars, listProductPrice, overflowMenu, prodInfoImg, productTitle,
          ratingCountText);
    }
    // The message gives the resource name of the failed ID. If the resources cannot resolve it,
    // Resources.NotFoundException is thrown instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
