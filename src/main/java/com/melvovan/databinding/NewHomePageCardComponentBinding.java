/*
 * Binds the new_home_page_card_component layout: six children are looked up by id, and the
 * ConstraintLayout root is kept twice, as rootView and as productCardWrapper. inflate creates the
 * tree from the layout resource and delegates to bind. bind checks the children in field order,
 * from the count text through the review stars, and stops at the first missing one. The resulting
 * binding holds only final references, so it reflects the views found at bind time.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.mobile.app.customview.CustomPriceView.CustomPriceView;

public final class NewHomePageCardComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardCountText;

  @NonNull
  public final TextView cardDescription;

  @NonNull
  public final AppCompatImageView cardImage;

  @NonNull
  public final RelativeLayout cardImageContainer;

  @NonNull
  public final CustomPriceView cardPriceContainer;

  @NonNull
  public final AppCompatImageView cardReviewStars;

  /**
   * Same object as rootView; bind assigns it from the cast root rather than finding it by id.
   */
  @NonNull
  public final ConstraintLayout productCardWrapper;

  private NewHomePageCardComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardCountText, @NonNull TextView cardDescription,
      @NonNull AppCompatImageView cardImage, @NonNull RelativeLayout cardImageContainer,
      @NonNull CustomPriceView cardPriceContainer, @NonNull AppCompatImageView cardReviewStars,
      @NonNull ConstraintLayout productCardWrapper) {
    this.rootView = rootView;
    this.cardCountText = cardCountText;
    this.cardDescription = cardDescription;
    this.cardImage = cardImage;
    this.cardImageContainer = cardImageContainer;
    this.cardPriceContainer = cardPriceContainer;
    this.cardReviewStars = cardReviewStars;
    this.productCardWrapper = productCardWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewHomePageCardComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewHomePageCardComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so attachToParent alone decides. A
    // true flag with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.new_home_page_card_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewHomePageCardComponentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup assigns id before searching, so a break leaves behind the id of the view that
    // failed. The order matters only for which id is reported when several views are missing.
    missingId: {
      id = com.iherc.R.id.card_count_text;
      TextView cardCountText = rootView.findViewById(id);
      if (cardCountText == null) {
        break missingId;
      }

      id = com.iherc.R.id.card_description;
      TextView cardDescription = rootView.findViewById(id);
      if (cardDescription == null) {
        break missingId;
      }

      id = com.iherc.R.id.card_image;
      AppCompatImageView cardImage = rootView.findViewById(id);
      if (cardImage == null) {
        break missingId;
      }

      id = com.iherc.R.id.card_image_container;
      RelativeLayout cardImageContainer = rootView.findViewById(id);
      if (cardImageContainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.card_price_container;
      CustomPriceView cardPriceContainer = rootView.findViewById(id);
      if (cardPriceContainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.card_review_stars;
      AppCompatImageView cardReviewStars = rootView.findViewById(id);
      if (cardReviewStars == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a missing child is reported
      // before a wrong root type could raise ClassCastException.
      ConstraintLayout productCardWrapper = (ConstraintLayout) rootView;

      return new NewHomePageCardComponentBinding((ConstraintLayout) rootView, cardCountText,
          cardDescription, cardImage, cardImageContainer, cardPriceContainer, cardReviewStars,
          productCardWrapper);
    }
    // For example, if card_image is absent, the two earlier lookups pass, id holds card_image, and
    // the message names it by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
