/*
 * Gives typed access to a row layout rooted in a RelativeLayout, with an ImageView, a
 * PercentRelativeLayout, a count TextView and a CustomRatingStars view. Callers either inflate the
 * layout, which then runs bind, or bind a row view that already exists. bind checks the four
 * children in a fixed order and throws on the first one missing. A returned instance therefore has
 * every field set, and its wrapper field is the root itself.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomRatingStars;

public final class IncludeReviewTableRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView reviewTableRowBar;

  /**
   * Typed as the androidx PercentRelativeLayout, which sizes its children as percentages of its
   * own size.
   */
  @NonNull
  public final PercentRelativeLayout reviewTableRowBarBackground;

  @NonNull
  public final TextView reviewTableRowRatingCount;

  /**
   * Despite the field name, the view is a CustomRatingStars, not a TextView.
   */
  @NonNull
  public final CustomRatingStars reviewTableRowRatingText;

  /**
   * Same object as rootView; bind casts the root into both fields.
   */
  @NonNull
  public final RelativeLayout reviewTableRowWrapper;

  private IncludeReviewTableRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView reviewTableRowBar,
      @NonNull PercentRelativeLayout reviewTableRowBarBackground,
      @NonNull TextView reviewTableRowRatingCount,
      @NonNull CustomRatingStars reviewTableRowRatingText,
      @NonNull RelativeLayout reviewTableRowWrapper) {
    this.rootView = rootView;
    this.reviewTableRowBar = reviewTableRowBar;
    this.reviewTableRowBarBackground = reviewTableRowBarBackground;
    this.reviewTableRowRatingCount = reviewTableRowRatingCount;
    this.reviewTableRowRatingText = reviewTableRowRatingText;
    this.reviewTableRowWrapper = reviewTableRowWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeReviewTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeReviewTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_review_table_row, parent, false);
    // Needs a non-null parent when the flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeReviewTableRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.review_table_row_bar;
      ImageView reviewTableRowBar = rootView.findViewById(id);
      if (reviewTableRowBar == null) {
        break missingId;
      }

      id = R.id.review_table_row_bar_background;
      PercentRelativeLayout reviewTableRowBarBackground = rootView.findViewById(id);
      if (reviewTableRowBarBackground == null) {
        break missingId;
      }

      id = R.id.review_table_row_rating_count;
      TextView reviewTableRowRatingCount = rootView.findViewById(id);
      if (reviewTableRowRatingCount == null) {
        break missingId;
      }

      id = R.id.review_table_row_rating_text;
      CustomRatingStars reviewTableRowRatingText = rootView.findViewById(id);
      if (reviewTableRowRatingText == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      RelativeLayout reviewTableRowWrapper = (RelativeLayout) rootView;

      return new IncludeReviewTableRowBinding((RelativeLayout) rootView, reviewTableRowBar,
          reviewTableRowBarBackground, reviewTableRowRatingCount, reviewTableRowRatingText,
          reviewTableRowWrapper);
    }
    // Reports the id assigned just before the failed check; for example, with only the rating
    // count missing, the message names review_table_row_rating_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
