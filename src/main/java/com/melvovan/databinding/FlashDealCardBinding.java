/*
 * Binds a deal-card layout with a CardView root to its text views, image views, progress bar,
 * ConstraintLayout Group, wrapper and a CustomPriceView. Callers inflate the layout, which then
 * runs bind, or call bind on an existing view. bind looks up each id in a fixed order, stops at
 * the first missing one and throws a NullPointerException naming it. Only a full pass reaches the
 * private constructor, so each public field is non-null and fixed for the binding's life. The root
 * appears twice, as the private rootView and as flashDealView.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.mobile.app.customview.CustomPriceView.CustomPriceView;

public final class FlashDealCardBinding implements ViewBinding {
  /**
   * The same object as flashDealView, because bind passes the cast root for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView flashDealCountText;

  @NonNull
  public final TextView flashDealCountdownText;

  @NonNull
  public final TextView flashDealDescription;

  /**
   * A ConstraintLayout Group, which sets visibility for the views it references rather than
   * drawing content itself.
   */
  @NonNull
  public final Group flashDealFlashDealArea;

  @NonNull
  public final AppCompatImageView flashDealImage;

  @NonNull
  public final RelativeLayout flashDealImageContainer;

  @NonNull
  public final TextView flashDealPercentClaimedText;

  @NonNull
  public final ProgressBar flashDealPercentageClaimedBar;

  @NonNull
  public final AppCompatImageView flashDealReviewStars;

  /**
   * Not looked up by id. bind assigns the cast root here, so this field equals getRoot().
   */
  @NonNull
  public final CardView flashDealView;

  @NonNull
  public final ConstraintLayout flashDealWrapper;

  /**
   * Required like the built-in views. A view with this id of another type makes the assignment
   * from findViewById throw ClassCastException.
   */
  @NonNull
  public final CustomPriceView priceContainer;

  /**
   * Private and without checks. Only bind calls it, after every lookup has succeeded.
   */
  private FlashDealCardBinding(@NonNull CardView rootView, @NonNull TextView flashDealCountText,
      @NonNull TextView flashDealCountdownText, @NonNull TextView flashDealDescription,
      @NonNull Group flashDealFlashDealArea, @NonNull AppCompatImageView flashDealImage,
      @NonNull RelativeLayout flashDealImageContainer, @NonNull TextView flashDealPercentClaimedText,
      @NonNull ProgressBar flashDealPercentageClaimedBar,
      @NonNull AppCompatImageView flashDealReviewStars, @NonNull CardView flashDealView,
      @NonNull ConstraintLayout flashDealWrapper, @NonNull CustomPriceView priceContainer) {
    this.rootView = rootView;
    this.flashDealCountText = flashDealCountText;
    this.flashDealCountdownText = flashDealCountdownText;
    this.flashDealDescription = flashDealDescription;
    this.flashDealFlashDealArea = flashDealFlashDealArea;
    this.flashDealImage = flashDealImage;
    this.flashDealImageContainer = flashDealImageContainer;
    this.flashDealPercentClaimedText = flashDealPercentClaimedText;
    this.flashDealPercentageClaimedBar = flashDealPercentageClaimedBar;
    this.flashDealReviewStars = flashDealReviewStars;
    this.flashDealView = flashDealView;
    this.flashDealWrapper = flashDealWrapper;
    this.priceContainer = priceContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashDealCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlashDealCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, so the CardView root is what bind gets. A given parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.flash_deal_card, parent, false);
    // Manual attachment. attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlashDealCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order decides which missing id is reported. All ids here come from the fully
    // qualified R class, and the layout comes from the imported one.
    missingId: {
      id = com.iherc.R.id.flash_deal_count_text;
      TextView flashDealCountText = rootView.findViewById(id);
      if (flashDealCountText == null) {
        break missingId;
      }

      id = com.iherc.R.id.flash_deal_countdown_text;
      TextView flashDealCountdownText = rootView.findViewById(id);
      if (flashDealCountdownText == null) {
        break missingId;
      }

      id = com.iherc.R.id.flash_deal_description;
      TextView flashDealDescription = rootView.findViewById(id);
      if (flashDealDescription == null) {
        break missingId;
      }

      id = com.iherc.R.id.flash_deal_flash_deal_area;
      Group flashDealFlashDealArea = rootView.findViewById(id);
      if (flashDealFlashDealArea == null) {
        break missingId;
      }

      id = com.iherc.R.id.flash_deal_image;
      AppCompatImageView flashDealImage = rootView.findViewById(id);
      if (flashDealImage == null) {
        break missingId;
      }

      id = com.iherc.R.id.flash_deal_image_container;
      RelativeLayout flashDealImageContainer = rootView.findViewById(id);
      if (flashDealImageContainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.flash_deal_percent_claimed_text;
      TextView flashDealPercentClaimedText = rootView.findViewById(id);
      if (flashDealPercentClaimedText == null) {
        break missingId;
      }

      id = com.iherc.R.id.flash_deal_percentage_claimed_bar;
      ProgressBar flashDealPercentageClaimedBar = rootView.findViewById(id);
      if (flashDealPercentageClaimedBar == null) {
        break missingId;
      }

      id = com.iherc.R.id.flash_deal_review_stars;
      AppCompatImageView flashDealReviewStars = rootView.findViewById(id);
      if (flashDealReviewStars == null) {
        break missingId;
      }

      // The cast runs partway through, after the first nine lookups. A root that is not a CardView
      // throws ClassCastException here, before the wrapper and price lookups are tried.
      CardView flashDealView = (CardView) rootView;

      id = com.iherc.R.id.flash_deal_wrapper;
      ConstraintLayout flashDealWrapper = rootView.findViewById(id);
      if (flashDealWrapper == null) {
        break missingId;
      }

      id = com.iherc.R.id.price_container;
      CustomPriceView priceContainer = rootView.findViewById(id);
      if (priceContainer == null) {
        break missingId;
      }

      // Casts the root again for the private field. The result is the same object as
      // flashDealView.
      return new FlashDealCardBinding((CardView) rootView, flashDealCountText,
          flashDealCountdownText, flashDealDescription, flashDealFlashDealArea, flashDealImage,
          flashDealImageContainer, flashDealPercentClaimedText, flashDealPercentageClaimedBar,
          flashDealReviewStars, flashDealView, flashDealWrapper, priceContainer);
    }
    // Reached only through break, with id still holding the failed lookup. Example: if every view
    // through flash_deal_review_stars and the cast succeed but flash_deal_wrapper is absent, the
    // message ends with flash_deal_wrapper's full resource name, and price_container is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
