/*
 * Binds the reviews header layout, exposing the machine-translation switch and title, the rating
 * image, and the rating table parts as typed fields. The table's five star rows each share one row
 * layout, so each is held as its own IncludeReviewTableRowBinding. inflate builds the tree and
 * calls bind. bind checks each id in turn, binds each star row as soon as its view is found, and
 * either returns a complete binding or throws naming the first missing id. The root view is
 * reachable both through getRoot and through the public root field.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class ReviewsHeaderBinding implements ViewBinding {
  /**
   * Private copy of the root returned by getRoot; the public root field below holds the same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch machineTranslationSwitch;

  @NonNull
  public final TextView machineTranslationTitle;

  @NonNull
  public final ImageView ratingImg;

  @NonNull
  public final LinearLayout reviewContentWrapper;

  @NonNull
  public final RelativeLayout reviewTableHeaderWrapper;

  @NonNull
  public final TextView reviewTableInfo;

  /**
   * One binding per star level, 1 through 5; all five come from the same binding class, so the
   * field name alone tells which rating each row stands for.
   */
  @NonNull
  public final IncludeReviewTableRowBinding reviewTableRow1Star;

  @NonNull
  public final IncludeReviewTableRowBinding reviewTableRow2Star;

  @NonNull
  public final IncludeReviewTableRowBinding reviewTableRow3Star;

  @NonNull
  public final IncludeReviewTableRowBinding reviewTableRow4Star;

  @NonNull
  public final IncludeReviewTableRowBinding reviewTableRow5Star;

  @NonNull
  public final TextView reviewTableTitle;

  @NonNull
  public final LinearLayout reviewTableWrapper;

  /**
   * Same object as rootView, kept as a public field because the root also carries an id of its own
   * in this layout.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Only bind invokes this, with every view already found; five parameters share the
   * IncludeReviewTableRowBinding type, so their order must match the five star fields or rows
   * would be swapped silently.
   */
  private ReviewsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull Switch machineTranslationSwitch, @NonNull TextView machineTranslationTitle,
      @NonNull ImageView ratingImg, @NonNull LinearLayout reviewContentWrapper,
      @NonNull RelativeLayout reviewTableHeaderWrapper, @NonNull TextView reviewTableInfo,
      @NonNull IncludeReviewTableRowBinding reviewTableRow1Star,
      @NonNull IncludeReviewTableRowBinding reviewTableRow2Star,
      @NonNull IncludeReviewTableRowBinding reviewTableRow3Star,
      @NonNull IncludeReviewTableRowBinding reviewTableRow4Star,
      @NonNull IncludeReviewTableRowBinding reviewTableRow5Star,
      @NonNull TextView reviewTableTitle, @NonNull LinearLayout reviewTableWrapper,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.machineTranslationSwitch = machineTranslationSwitch;
    this.machineTranslationTitle = machineTranslationTitle;
    this.ratingImg = ratingImg;
    this.reviewContentWrapper = reviewContentWrapper;
    this.reviewTableHeaderWrapper = reviewTableHeaderWrapper;
    this.reviewTableInfo = reviewTableInfo;
    this.reviewTableRow1Star = reviewTableRow1Star;
    this.reviewTableRow2Star = reviewTableRow2Star;
    this.reviewTableRow3Star = reviewTableRow3Star;
    this.reviewTableRow4Star = reviewTableRow4Star;
    this.reviewTableRow5Star = reviewTableRow5Star;
    this.reviewTableTitle = reviewTableTitle;
    this.reviewTableWrapper = reviewTableWrapper;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so the returned view is the layout root even when a parent is
    // given; the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.reviews_header, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewsHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the throw below, skipping the constructor, and
    // id keeps the value that failed. For example, if the first four rows resolve but
    // review_table_row_5_star does not, the message names that fifth row and review_table_title is
    // never looked up.
    missingId: {
      id = R.id.machine_translation_switch;
      Switch machineTranslationSwitch = rootView.findViewById(id);
      if (machineTranslationSwitch == null) {
        break missingId;
      }

      id = R.id.machine_translation_title;
      TextView machineTranslationTitle = rootView.findViewById(id);
      if (machineTranslationTitle == null) {
        break missingId;
      }

      // Besides the nested rows, this lookup and the others return whatever matching view
      // findViewById finds first in the tree; the declared local type then fixes what that view
      // must be.
      id = com.iherc.R.id.rating_img;
      ImageView ratingImg = rootView.findViewById(id);
      if (ratingImg == null) {
        break missingId;
      }

      id = R.id.review_content_wrapper;
      LinearLayout reviewContentWrapper = rootView.findViewById(id);
      if (reviewContentWrapper == null) {
        break missingId;
      }

      id = R.id.review_table_header_wrapper;
      RelativeLayout reviewTableHeaderWrapper = rootView.findViewById(id);
      if (reviewTableHeaderWrapper == null) {
        break missingId;
      }

      id = R.id.review_table_info;
      TextView reviewTableInfo = rootView.findViewById(id);
      if (reviewTableInfo == null) {
        break missingId;
      }

      id = R.id.review_table_row_1_star;
      View reviewTableRow1Star = rootView.findViewById(id);
      if (reviewTableRow1Star == null) {
        break missingId;
      }
      // The row view's children are resolved by IncludeReviewTableRowBinding.bind, so a gap inside
      // a row is reported by that class rather than here.
      IncludeReviewTableRowBinding binding_reviewTableRow1Star = IncludeReviewTableRowBinding.bind(reviewTableRow1Star);

      id = R.id.review_table_row_2_star;
      View reviewTableRow2Star = rootView.findViewById(id);
      if (reviewTableRow2Star == null) {
        break missingId;
      }
      IncludeReviewTableRowBinding binding_reviewTableRow2Star = IncludeReviewTableRowBinding.bind(reviewTableRow2Star);

      id = R.id.review_table_row_3_star;
      View reviewTableRow3Star = rootView.findViewById(id);
      if (reviewTableRow3Star == null) {
        break missingId;
      }
      IncludeReviewTableRowBinding binding_reviewTableRow3Star = IncludeReviewTableRowBinding.bind(reviewTableRow3Star);

      id = R.id.review_table_row_4_star;
      View reviewTableRow4Star = rootView.findViewById(id);
      if (reviewTableRow4Star == null) {
        break missingId;
      }
      IncludeReviewTableRowBinding binding_reviewTableRow4Star = IncludeReviewTableRowBinding.bind(reviewTableRow4Star);

      id = R.id.review_table_row_5_star;
      View reviewTableRow5Star = rootView.findViewById(id);
      if (reviewTableRow5Star == null) {
        break missingId;
      }
      IncludeReviewTableRowBinding binding_reviewTableRow5Star = IncludeReviewTableRowBinding.bind(reviewTableRow5Star);

      id = R.id.review_table_title;
      TextView reviewTableTitle = rootView.findViewById(id);
      if (reviewTableTitle == null) {
        break missingId;
      }

      id = R.id.review_table_wrapper;
      LinearLayout reviewTableWrapper = rootView.findViewById(id);
      if (reviewTableWrapper == null) {
        break missingId;
      }

      // The root needs no lookup, only a cast, which fails with ClassCastException if the layout
      // root is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      return new ReviewsHeaderBinding((LinearLayout) rootView, machineTranslationSwitch,
          machineTranslationTitle, ratingImg, reviewContentWrapper, reviewTableHeaderWrapper,
          reviewTableInfo, binding_reviewTableRow1Star, binding_reviewTableRow2Star,
          binding_reviewTableRow3Star, binding_reviewTableRow4Star, binding_reviewTableRow5Star,
          reviewTableTitle, reviewTableWrapper, root);
    }
    // Turns the failing id into its resource name, giving a readable error instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
