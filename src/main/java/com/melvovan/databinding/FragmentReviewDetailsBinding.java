/*
 * Gives typed access to every view of the review-details layout, so a caller looks each view up
 * once instead of by id at every use. Both inflate overloads build the layout's view tree and pass
 * its root to bind. bind finds each of the twenty-two required children by id in a fixed order and
 * wraps the included verified-purchase view in its own binding. It constructs the object only when
 * every lookup succeeds. Any absent view stops binding with a NullPointerException that names the
 * missing id, so a constructed instance never holds a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomTextView;
import com.melvovan.reviews.ReviewImagesScrollView;

public final class FragmentReviewDetailsBinding implements ViewBinding {
  /**
   * The top of the inflated tree, exposed only through getRoot; bind casts the root it is given to
   * ConstraintLayout, so the layout must use that type at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView custInfo;

  @NonNull
  public final ImageView ivThumbDown;

  @NonNull
  public final ImageView ivThumbUp;

  @NonNull
  public final TextView moreContent;

  @NonNull
  public final ConstraintLayout prodCl;

  @NonNull
  public final AppCompatImageView productImgIv;

  @NonNull
  public final CustomTextView productTitleTv;

  /**
   * Holds a nested binding rather than a view. bind finds the included view by id and hands it to
   * IncludeVerifiedPurchaseBinding.bind, so the included children are reached through this object.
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
  public final TextView reviewText;

  @NonNull
  public final TextView reviewTitle;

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
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor just stores the references.
   */
  private FragmentReviewDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backImg, @NonNull LinearLayout container,
      @NonNull TextView custInfo, @NonNull ImageView ivThumbDown, @NonNull ImageView ivThumbUp,
      @NonNull TextView moreContent, @NonNull ConstraintLayout prodCl,
      @NonNull AppCompatImageView productImgIv, @NonNull CustomTextView productTitleTv,
      @NonNull IncludeVerifiedPurchaseBinding qaVerifiedPurchase, @NonNull ImageView ratingImg,
      @NonNull TextView reportButton, @NonNull ReviewImagesScrollView reviewImagesContainer,
      @NonNull TextView reviewText, @NonNull TextView reviewTitle,
      @NonNull AppCompatImageView shareImg, @NonNull TextView tvDisclaimer,
      @NonNull TextView tvThumbDownCount, @NonNull TextView tvThumbUpCount,
      @NonNull RelativeLayout vendorContainer, @NonNull TextView vendorInfo,
      @NonNull TextView vendorReviewText) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.container = container;
    this.custInfo = custInfo;
    this.ivThumbDown = ivThumbDown;
    this.ivThumbUp = ivThumbUp;
    this.moreContent = moreContent;
    this.prodCl = prodCl;
    this.productImgIv = productImgIv;
    this.productTitleTv = productTitleTv;
    this.qaVerifiedPurchase = qaVerifiedPurchase;
    this.ratingImg = ratingImg;
    this.reportButton = reportButton;
    this.reviewImagesContainer = reviewImagesContainer;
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

  /**
   * Returns the same root that bind received, which is the view a fragment or parent should
   * display.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the inflated root gets no layout params from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentReviewDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calls the inflater with attachToRoot false even when parent is given, so parent only supplies
   * layout params and the inflater returns the layout's own root rather than parent; attaching is
   * done afterwards with addView so bind still sees the right root.
   */
  @NonNull
  public static FragmentReviewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_review_details, parent, false);
    // attachToParent true requires a non-null parent, because a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the required ids, not only on a freshly inflated
   * one; findViewById also checks rootView itself.
   */
  @NonNull
  public static FragmentReviewDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a null result that breaks out of this block
    // leaves id naming exactly the missing view. For example, if back_img and container are found
    // but cust_info is not, id holds the cust_info id when the throw below runs.
    missingId: {
      // Some ids here come from com.iherc.R and others from com.melvovan.R; whichever class
      // supplies the id, it has to match a view inside this layout or binding stops.
      id = com.iherc.R.id.back_img;
      AppCompatImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = com.iherc.R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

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

      id = R.id.prod_cl;
      ConstraintLayout prodCl = rootView.findViewById(id);
      if (prodCl == null) {
        break missingId;
      }

      id = com.iherc.R.id.product_img_iv;
      AppCompatImageView productImgIv = rootView.findViewById(id);
      if (productImgIv == null) {
        break missingId;
      }

      id = com.iherc.R.id.product_title_tv;
      CustomTextView productTitleTv = rootView.findViewById(id);
      if (productTitleTv == null) {
        break missingId;
      }

      id = R.id.qa_verified_purchase;
      // The included layout is looked up as a plain View and null-checked here before its own
      // binding is built from it.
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

      // This cast holds only if the layout's root is a ConstraintLayout; any other root type
      // throws ClassCastException here even after every child was found.
      return new FragmentReviewDetailsBinding((ConstraintLayout) rootView, backImg, container,
          custInfo, ivThumbDown, ivThumbUp, moreContent, prodCl, productImgIv, productTitleTv,
          binding_qaVerifiedPurchase, ratingImg, reportButton, reviewImagesContainer, reviewText,
          reviewTitle, shareImg, tvDisclaimer, tvThumbDownCount, tvThumbUpCount, vendorContainer,
          vendorInfo, vendorReviewText);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry form, so a
    // missing review_title gives a message ending in ":id/review_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
