/*
 * Gives typed access to the views of the product_review_list_item layout, so callers read fields
 * instead of repeating findViewById calls. An instance comes from either inflate overload, which
 * inflates the layout and passes its root to bind, or from calling bind directly on a view already
 * inflated from that layout. bind looks up each required child by id in a fixed order, then passes
 * them all, with the root cast to LinearLayout, to the private constructor. The first lookup that
 * returns null stops the process with an exception naming that id. Every field is final, so an
 * instance stays tied to the one view tree it was built from.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomImageViewWithProgressBarGlide;
import com.melvovan.reviews.ReviewImagesScrollView;

public final class ProductReviewListItemBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is private, so getRoot is its only accessor here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView moreContent;

  @NonNull
  public final ImageButton overflowMenu;

  @NonNull
  public final CustomImageViewWithProgressBarGlide prodInfoImg;

  @NonNull
  public final RelativeLayout productInfoBtn;

  @NonNull
  public final TextView productInfoText;

  @NonNull
  public final ImageView ratingImg;

  @NonNull
  public final ImageView revenueQaIm;

  @NonNull
  public final TextView reviewDate;

  @NonNull
  public final ImageView reviewDisclaimerIcon;

  @NonNull
  public final TextView reviewDisclaimerText;

  @NonNull
  public final LinearLayout reviewDisclaimerWrapper;

  @NonNull
  public final ReviewImagesScrollView reviewImagesContainer;

  @NonNull
  public final ConstraintLayout reviewIncentiveWrapper;

  @NonNull
  public final LinearLayout reviewInfoContainer;

  @NonNull
  public final TextView reviewRevenue;

  @NonNull
  public final TextView reviewText;

  @NonNull
  public final TextView reviewTitle;

  @NonNull
  public final TextView writeReviewButton;

  @NonNull
  public final RelativeLayout writeReviewContainer;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so none of the fields
   * is ever null.
   */
  private ProductReviewListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView moreContent, @NonNull ImageButton overflowMenu,
      @NonNull CustomImageViewWithProgressBarGlide prodInfoImg,
      @NonNull RelativeLayout productInfoBtn, @NonNull TextView productInfoText,
      @NonNull ImageView ratingImg, @NonNull ImageView revenueQaIm, @NonNull TextView reviewDate,
      @NonNull ImageView reviewDisclaimerIcon, @NonNull TextView reviewDisclaimerText,
      @NonNull LinearLayout reviewDisclaimerWrapper,
      @NonNull ReviewImagesScrollView reviewImagesContainer,
      @NonNull ConstraintLayout reviewIncentiveWrapper,
      @NonNull LinearLayout reviewInfoContainer, @NonNull TextView reviewRevenue,
      @NonNull TextView reviewText, @NonNull TextView reviewTitle, @NonNull TextView writeReviewButton,
      @NonNull RelativeLayout writeReviewContainer) {
    this.rootView = rootView;
    this.moreContent = moreContent;
    this.overflowMenu = overflowMenu;
    this.prodInfoImg = prodInfoImg;
    this.productInfoBtn = productInfoBtn;
    this.productInfoText = productInfoText;
    this.ratingImg = ratingImg;
    this.revenueQaIm = revenueQaIm;
    this.reviewDate = reviewDate;
    this.reviewDisclaimerIcon = reviewDisclaimerIcon;
    this.reviewDisclaimerText = reviewDisclaimerText;
    this.reviewDisclaimerWrapper = reviewDisclaimerWrapper;
    this.reviewImagesContainer = reviewImagesContainer;
    this.reviewIncentiveWrapper = reviewIncentiveWrapper;
    this.reviewInfoContainer = reviewInfoContainer;
    this.reviewRevenue = reviewRevenue;
    this.reviewText = reviewText;
    this.reviewTitle = reviewTitle;
    this.writeReviewButton = writeReviewButton;
    this.writeReviewContainer = writeReviewContainer;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, the type the root is cast to in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container, and nothing is attached.
   */
  @NonNull
  public static ProductReviewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductReviewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the item root rather than the
    // parent; the parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.product_review_list_item, parent, false);
    if (attachToParent) {
      // The view is attached manually after inflation, so bind below still receives the item root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all the ids below, for example a recycled row. The root must
   * be a LinearLayout, or the cast in the final return throws ClassCastException; that cast runs
   * only after all child lookups succeed.
   */
  @NonNull
  public static ProductReviewListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block and skips the return, so the code after the block
    // runs only when a view is missing. At that point id still holds the id of the failed lookup.
    missingId: {
      // Some ids are read from com.iherc.R and others from R, but all are searched in the same
      // tree. Lookup order decides which missing view is reported when several are absent.
      id = com.iherc.R.id.more_content;
      TextView moreContent = rootView.findViewById(id);
      if (moreContent == null) {
        break missingId;
      }

      id = R.id.overflow_menu;
      ImageButton overflowMenu = rootView.findViewById(id);
      if (overflowMenu == null) {
        break missingId;
      }

      id = com.iherc.R.id.prod_info_img;
      CustomImageViewWithProgressBarGlide prodInfoImg = rootView.findViewById(id);
      if (prodInfoImg == null) {
        break missingId;
      }

      id = R.id.productInfo_btn;
      RelativeLayout productInfoBtn = rootView.findViewById(id);
      if (productInfoBtn == null) {
        break missingId;
      }

      id = com.iherc.R.id.product_info_text;
      TextView productInfoText = rootView.findViewById(id);
      if (productInfoText == null) {
        break missingId;
      }

      id = com.iherc.R.id.rating_img;
      ImageView ratingImg = rootView.findViewById(id);
      if (ratingImg == null) {
        break missingId;
      }

      id = R.id.revenue_qa_im;
      ImageView revenueQaIm = rootView.findViewById(id);
      if (revenueQaIm == null) {
        break missingId;
      }

      id = R.id.review_date;
      TextView reviewDate = rootView.findViewById(id);
      if (reviewDate == null) {
        break missingId;
      }

      id = R.id.review_disclaimer_icon;
      ImageView reviewDisclaimerIcon = rootView.findViewById(id);
      if (reviewDisclaimerIcon == null) {
        break missingId;
      }

      id = R.id.review_disclaimer_text;
      TextView reviewDisclaimerText = rootView.findViewById(id);
      if (reviewDisclaimerText == null) {
        break missingId;
      }

      id = R.id.review_disclaimer_wrapper;
      LinearLayout reviewDisclaimerWrapper = rootView.findViewById(id);
      if (reviewDisclaimerWrapper == null) {
        break missingId;
      }

      id = com.iherc.R.id.review_images_container;
      ReviewImagesScrollView reviewImagesContainer = rootView.findViewById(id);
      if (reviewImagesContainer == null) {
        break missingId;
      }

      id = R.id.review_incentive_wrapper;
      ConstraintLayout reviewIncentiveWrapper = rootView.findViewById(id);
      if (reviewIncentiveWrapper == null) {
        break missingId;
      }

      id = R.id.review_info_container;
      LinearLayout reviewInfoContainer = rootView.findViewById(id);
      if (reviewInfoContainer == null) {
        break missingId;
      }

      id = R.id.review_revenue;
      TextView reviewRevenue = rootView.findViewById(id);
      if (reviewRevenue == null) {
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

      id = R.id.write_review_button;
      TextView writeReviewButton = rootView.findViewById(id);
      if (writeReviewButton == null) {
        break missingId;
      }

      id = R.id.write_review_container;
      RelativeLayout writeReviewContainer = rootView.findViewById(id);
      if (writeReviewContainer == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many of them share the
      // type TextView or ImageView, so swapping two would still compile but would bind the wrong
      // views.
      return new ProductReviewListItemBinding((LinearLayout) rootView, moreContent, overflowMenu,
          prodInfoImg, productInfoBtn, productInfoText, ratingImg, revenueQaIm, reviewDate,
          reviewDisclaimerIcon, reviewDisclaimerText, reviewDisclaimerWrapper, reviewImagesContainer,
          reviewIncentiveWrapper, reviewInfoContainer, reviewRevenue, reviewText, reviewTitle,
          writeReviewButton, writeReviewContainer);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so a missing
    // review_date is reported by its name rather than a number. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets a NullPointerException whose message names the missing view; a binding with
    // some fields missing is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
