/*
 * Wraps one inflated review-item layout and keeps a typed reference to each required child view,
 * so callers never repeat the lookups themselves. Either inflate method builds the view tree and
 * passes its root to bind. bind resolves every id in turn and then either builds the binding
 * through the private constructor or throws an exception naming the first id it could not find.
 * The root also serves as reviewRow, and the verified-purchase block is held as a nested binding
 * of its own.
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
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.reviews.ReviewImagesScrollView;

public final class ReviewItemLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind stores the same object in reviewRow.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView custInfo;

  @NonNull
  public final TextView helpfulButton;

  @NonNull
  public final TextView moreContent;

  /**
   * A nested binding, not a plain view, built from whatever view carries the qa_verified_purchase
   * id.
   */
  @NonNull
  public final IncludeVerifiedPurchaseBinding qaVerifiedPurchase;

  @NonNull
  public final ImageView ratingImg;

  @NonNull
  public final TextView reportButton;

  @NonNull
  public final ReviewImagesScrollView reviewImagesContainer;

  @NonNull
  public final LinearLayout reviewRow;

  @NonNull
  public final TextView reviewText;

  @NonNull
  public final TextView reviewTitle;

  @NonNull
  public final TextView unhelpfulButton;

  @NonNull
  public final RelativeLayout vendorContainer;

  @NonNull
  public final TextView vendorInfo;

  @NonNull
  public final TextView vendorReviewText;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument is ever null;
   * rootView and reviewRow receive the same object.
   */
  private ReviewItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView custInfo,
      @NonNull TextView helpfulButton, @NonNull TextView moreContent,
      @NonNull IncludeVerifiedPurchaseBinding qaVerifiedPurchase, @NonNull ImageView ratingImg,
      @NonNull TextView reportButton, @NonNull ReviewImagesScrollView reviewImagesContainer,
      @NonNull LinearLayout reviewRow, @NonNull TextView reviewText,
      @NonNull TextView reviewTitle, @NonNull TextView unhelpfulButton,
      @NonNull RelativeLayout vendorContainer, @NonNull TextView vendorInfo,
      @NonNull TextView vendorReviewText) {
    this.rootView = rootView;
    this.custInfo = custInfo;
    this.helpfulButton = helpfulButton;
    this.moreContent = moreContent;
    this.qaVerifiedPurchase = qaVerifiedPurchase;
    this.ratingImg = ratingImg;
    this.reportButton = reportButton;
    this.reviewImagesContainer = reviewImagesContainer;
    this.reviewRow = reviewRow;
    this.reviewText = reviewText;
    this.reviewTitle = reviewTitle;
    this.unhelpfulButton = unhelpfulButton;
    this.vendorContainer = vendorContainer;
    this.vendorInfo = vendorInfo;
    this.vendorReviewText = vendorReviewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params suited to that parent
    // while still returning the layout's own root rather than the parent; attaching, if wanted,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.review_item_layout, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup leaves through this label: a break skips the return and falls to the
    // error code after the block, with id still holding the id that just failed. For example, if
    // cust_info is found but helpful_button is not, the message names helpful_button and no later
    // ids are tried.
    missingId: {
      id = com.iherc.R.id.cust_info;
      TextView custInfo = rootView.findViewById(id);
      if (custInfo == null) {
        break missingId;
      }

      id = R.id.helpful_button;
      TextView helpfulButton = rootView.findViewById(id);
      if (helpfulButton == null) {
        break missingId;
      }

      id = com.iherc.R.id.more_content;
      TextView moreContent = rootView.findViewById(id);
      if (moreContent == null) {
        break missingId;
      }

      id = R.id.qa_verified_purchase;
      // Only presence is checked here; the included layout's own children are resolved by
      // IncludeVerifiedPurchaseBinding.bind on the next line.
      View qaVerifiedPurchase = rootView.findViewById(id);
      if (qaVerifiedPurchase == null) {
        break missingId;
      }
      IncludeVerifiedPurchaseBinding binding_qaVerifiedPurchase = IncludeVerifiedPurchaseBinding.bind(qaVerifiedPurchase);

      id = com.iherc.R.id.rating_img;
      ImageView ratingImg = rootView.findViewById(id);
      if (ratingImg == null) {
        break missingId;
      }

      id = com.iherc.R.id.report_button;
      TextView reportButton = rootView.findViewById(id);
      if (reportButton == null) {
        break missingId;
      }

      id = com.iherc.R.id.review_images_container;
      ReviewImagesScrollView reviewImagesContainer = rootView.findViewById(id);
      if (reviewImagesContainer == null) {
        break missingId;
      }

      // The root itself is the review row, so it is cast rather than looked up; a root that is not
      // a LinearLayout fails here with ClassCastException, not the missing-view error.
      LinearLayout reviewRow = (LinearLayout) rootView;

      id = com.iherc.R.id.review_text;
      TextView reviewText = rootView.findViewById(id);
      if (reviewText == null) {
        break missingId;
      }

      id = com.iherc.R.id.review_title;
      TextView reviewTitle = rootView.findViewById(id);
      if (reviewTitle == null) {
        break missingId;
      }

      id = R.id.unhelpful_button;
      TextView unhelpfulButton = rootView.findViewById(id);
      if (unhelpfulButton == null) {
        break missingId;
      }

      id = com.iherc.R.id.vendor_container;
      RelativeLayout vendorContainer = rootView.findViewById(id);
      if (vendorContainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.vendor_info;
      TextView vendorInfo = rootView.findViewById(id);
      if (vendorInfo == null) {
        break missingId;
      }

      id = com.iherc.R.id.vendor_review_text;
      TextView vendorReviewText = rootView.findViewById(id);
      if (vendorReviewText == null) {
        break missingId;
      }

      return new ReviewItemLayoutBinding((LinearLayout) rootView, custInfo, helpfulButton,
          moreContent, binding_qaVerifiedPurchase, ratingImg, reportButton, reviewImagesContainer,
          reviewRow, reviewText, reviewTitle, unhelpfulButton, vendorContainer, vendorInfo,
          vendorReviewText);
    }
    // getResourceName turns the recorded integer id into its full resource name, so the message
    // shows the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
