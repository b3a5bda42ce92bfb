/*
 * Binds the super deal card layout, giving typed access to its discount, price, name, image
 * container, claimed text and progress bar, rating count, review stars and wrapper views. inflate
 * builds R.layout.super_deal_card and passes the root to bind, and bind can also be called on an
 * existing root. bind checks each child in a fixed order and returns a binding only when all of
 * them are found, otherwise throwing with the first missing id. The root CardView is held twice,
 * as the private rootView and as the public superDealView field.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.mobile.app.customview.CustomPriceView.CustomPriceView;

public final class SuperDealCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView discountPercentageOff;

  /**
   * A project view type rather than a framework widget, so the view at price_container must be of
   * this class, or the assignment from the lookup throws ClassCastException.
   */
  @NonNull
  public final CustomPriceView priceContainer;

  @NonNull
  public final TextView productName;

  @NonNull
  public final RelativeLayout superDealImageContainer;

  @NonNull
  public final TextView superDealPercentClaimedText;

  @NonNull
  public final ProgressBar superDealPercentageClaimedBar;

  @NonNull
  public final TextView superDealRatingCountText;

  @NonNull
  public final AppCompatImageView superDealReviewStars;

  /**
   * Same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final CardView superDealView;

  @NonNull
  public final ConstraintLayout superDealWrapper;

  private SuperDealCardBinding(@NonNull CardView rootView,
      @NonNull TextView discountPercentageOff, @NonNull CustomPriceView priceContainer,
      @NonNull TextView productName, @NonNull RelativeLayout superDealImageContainer,
      @NonNull TextView superDealPercentClaimedText,
      @NonNull ProgressBar superDealPercentageClaimedBar,
      @NonNull TextView superDealRatingCountText,
      @NonNull AppCompatImageView superDealReviewStars, @NonNull CardView superDealView,
      @NonNull ConstraintLayout superDealWrapper) {
    this.rootView = rootView;
    this.discountPercentageOff = discountPercentageOff;
    this.priceContainer = priceContainer;
    this.productName = productName;
    this.superDealImageContainer = superDealImageContainer;
    this.superDealPercentClaimedText = superDealPercentClaimedText;
    this.superDealPercentageClaimedBar = superDealPercentageClaimedBar;
    this.superDealRatingCountText = superDealRatingCountText;
    this.superDealReviewStars = superDealReviewStars;
    this.superDealView = superDealView;
    this.superDealWrapper = superDealWrapper;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperDealCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperDealCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attachment happens through addView below.
    // So attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.super_deal_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperDealCardBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Breaking out of this block leaves id set to the lookup that failed, so the exception after
    // it names that view. Lookups run in a fixed order, so when several views are missing the
    // first one checked is reported.
    missingId: {
      id = com.iherc.R.id.discount_percentage_off;
      TextView discountPercentageOff = rootView.findViewById(com.iherc.R.id.discount_percentage_off);
      if (discountPercentageOff == null) {
        break missingId;
      }

      id = com.iherc.R.id.price_container;
      CustomPriceView priceContainer = rootView.findViewById(com.iherc.R.id.price_container);
      if (priceContainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.product_name;
      TextView productName = rootView.findViewById(com.iherc.R.id.product_name);
      if (productName == null) {
        break missingId;
      }

      id = com.iherc.R.id.super_deal_image_container;
      RelativeLayout superDealImageContainer = rootView.findViewById(com.iherc.R.id.super_deal_image_container);
      if (superDealImageContainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.super_deal_percent_claimed_text;
      TextView superDealPercentClaimedText = rootView.findViewById(com.iherc.R.id.super_deal_percent_claimed_text);
      if (superDealPercentClaimedText == null) {
        break missingId;
      }

      id = com.iherc.R.id.super_deal_percentage_claimed_bar;
      ProgressBar superDealPercentageClaimedBar = rootView.findViewById(com.iherc.R.id.super_deal_percentage_claimed_bar);
      if (superDealPercentageClaimedBar == null) {
        break missingId;
      }

      id = com.iherc.R.id.super_deal_rating_count_text;
      TextView superDealRatingCountText = rootView.findViewById(com.iherc.R.id.super_deal_rating_count_text);
      if (superDealRatingCountText == null) {
        break missingId;
      }

      id = com.iherc.R.id.super_deal_review_stars;
      AppCompatImageView superDealReviewStars = rootView.findViewById(com.iherc.R.id.super_deal_review_stars);
      if (superDealReviewStars == null) {
        break missingId;
      }

      // The card itself is the root, so it is cast rather than looked up. This runs before the
      // wrapper check, so a root that is not a CardView throws ClassCastException even if the
      // wrapper is also missing.
      CardView superDealView = (CardView) rootView;

      // Unlike the earlier children, this id comes from com.melvovan.R, the same R that names the
      // layout inflated above.
      id = R.id.super_deal_wrapper;
      ConstraintLayout superDealWrapper = rootView.findViewById(R.id.super_deal_wrapper);
      if (superDealWrapper == null) {
        break missingId;
      }

      return new SuperDealCardBinding((CardView) rootView, discountPercentageOff, priceContainer,
          productName, superDealImageContainer, superDealPercentClaimedText,
          superDealPercentageClaimedBar, superDealRatingCountText, superDealReviewStars,
          superDealView, superDealWrapper);
    }
    // Only reachable through a break, and each break follows an assignment to id, so id is
    // definitely set. getResourceName gives the package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
