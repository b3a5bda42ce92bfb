/*
 * Binds the alternate review-item layout, review_item_layout_r, to typed fields so callers can
 * reach its child views directly. It differs from the plain review-item binding by carrying
 * thumb-up and thumb-down icons with their count labels, a share image and a disclaimer text. As
 * with the other binding classes, inflate produces the tree and delegates to bind. bind looks up
 * the ids in a fixed order, builds the instance only when all of them resolve, and otherwise
 * throws on the first gap. reviewRow is the root view itself, and the verified-purchase area is
 * exposed as a nested binding.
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
import com.melvovan.reviews.ReviewImagesScrollView;

public final class ReviewItemLayoutRBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind also passes this same view as reviewRow.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView custInfo;

  @NonNull
  public final ImageView ivThumbDown;

  @NonNull
  public final ImageView ivThumbUp;

  @NonNull
  public final TextView moreContent;

  /**
   * Holds the binding produced for the included verified-purchase layout, so its inner views are
   * reached through this object.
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

  /**
   * Declared as AppCompatImageView, so the view under share_img must be that type or a subclass,
   * or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView shareImg;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvThumbDownCount;

  @NonNull
  public final TextView tvThumbUpCount;

  @NonNull
  public final RelativeLayout vendorContainer;

  @NonNull
  public final TextView vendorInfo;

  @NonNull
  public final TextView vendorReviewText;

  /**
   * Reached only from bind once every view has been found; the argument order must match the field
   * order bind passes, since many parameters share the TextView type and a swap would still
   * compile.
   */
  private ReviewItemLayoutRBinding(@NonNull LinearLayout rootView, @NonNull TextView custInfo,
      @NonNull ImageView ivThumbDown, @NonNull ImageView ivThumbUp, @NonNull TextView moreContent,
      @NonNull IncludeVerifiedPurchaseBinding qaVerifiedPurchase, @NonNull ImageView ratingImg,
      @NonNull TextView reportButton, @NonNull ReviewImagesScrollView reviewImagesContainer,
      @NonNull LinearLayout reviewRow, @NonNull TextView reviewText, @NonNull TextView reviewTitle,
      @NonNull AppCompatImageView shareImg, @NonNull TextView tvDisclaimer,
      @NonNull TextView tvThumbDownCount, @NonNull TextView tvThumbUpCount,
      @NonNull RelativeLayout vendorContainer, @NonNull TextView vendorInfo,
      @NonNull TextView vendorReviewText) {
    this.rootView = rootView;
    this.custInfo = custInfo;
    this.ivThumbDown = ivThumbDown;
    this.ivThumbUp = ivThumbUp;
    this.moreContent = moreContent;
    this.qaVerifiedPurchase = qaVerifiedPurchase;
    this.ratingImg = ratingImg;
    this.reportButton = reportButton;
    this.reviewImagesContainer = reviewImagesContainer;
    this.reviewRow = reviewRow;
    this.reviewText = reviewText;
    this.reviewTitle = reviewTitle;
    this.shareImg = shareImg;
    this.tvDisclaimer = tvDisclaimer;
    this.tvThumbDownCount = tvThumbDownCount;
    this.tvThumbUpCount = tvThumbUpCount;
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
  public static ReviewItemLayoutRBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, for callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewItemLayoutRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the returned view is always the layout's
    // root, which is what bind expects.
    View root = inflater.inflate(R.layout.review_item_layout_r, parent, false);
    if (attachToParent) {
      // parent is dereferenced without a check, so callers passing true must also pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewItemLayoutRBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The label block makes every lookup share one failure path: the first null breaks out, skips
    // the constructor call and leaves id naming that view. If iv_thumb_up were absent, cust_info
    // and iv_thumb_down would already be found, id would hold iv_thumb_up, and the thrown message
    // would name it.
    missingId: {
      id = com.iherc.R.id.cust_info;
      TextView custInfo = rootView.findViewById(id);
      if (custInfo == null) {
        break missingId;
      }

      id = R.id.iv_thumb_down;
      ImageView ivThumbDown = rootView.findViewById(id);
      if (ivThumbDown == null) {
        break missingId;
      }

      id = R.id.iv_thumb_up;
      ImageView ivThumbUp = rootView.findViewById(id);
      if (ivThumbUp == null) {
        break missingId;
      }

      id = com.iherc.R.id.more_content;
      TextView moreContent = rootView.findViewById(id);
      if (moreContent == null) {
        break missingId;
      }

      id = R.id.qa_verified_purchase;
      View qaVerifiedPurchase = rootView.findViewById(id);
      if (qaVerifiedPurchase == null) {
        break missingId;
      }
      // Binding the include right after its existence check means any failure inside its bind
      // surfaces before the remaining ids of this layout are looked up.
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

      // No lookup is needed, because the review row is the layout root; the cast requires that
      // root to be a LinearLayout.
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

      id = R.id.share_img;
      AppCompatImageView shareImg = rootView.findViewById(id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      TextView tvDisclaimer = rootView.findViewById(id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_thumb_down_count;
      TextView tvThumbDownCount = rootView.findViewById(id);
      if (tvThumbDownCount == null) {
        break missingId;
      }

      id = R.id.tv_thumb_up_count;
      TextView tvThumbUpCount = rootView.findViewById(id);
      if (tvThumbUpCount == null) {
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

      return new ReviewItemLayoutRBinding((LinearLayout) rootView, custInfo, ivThumbDown, ivThumbUp,
          moreContent, binding_qaVerifiedPurchase, ratingImg, reportButton, reviewImagesContainer,
          reviewRow, reviewText, reviewTitle, shareImg, tvDisclaimer, tvThumbDownCount,
          tvThumbUpCount, vendorContainer, vendorInfo, vendorReviewText);
    }
    // Converts the last recorded id to its resource name so the exception reports which required
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
