/*
 * Binds one product-suggestion row: a ConstraintLayout root with a guideline, an image, price,
 * review-count and title texts, and a CustomRatingStars view. Both inflate overloads inflate the
 * row layout and pass its root to bind. bind finds all six children and builds the binding, or
 * throws naming the first one it could not find. Because every field is final and set once, a
 * binding keeps pointing at the same views for its whole life.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomRatingStars;

public final class FragmentSuggestionProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a ConstraintLayout helper view, but bind still requires it to be present like
   * the visible children.
   */
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemReviewCount;

  /**
   * findViewById returns a generic type that is cast on assignment, so a view with this ID that is
   * not a CustomRatingStars fails in bind with ClassCastException.
   */
  @NonNull
  public final CustomRatingStars itemReviewStars;

  @NonNull
  public final TextView itemTitle;

  private FragmentSuggestionProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline5, @NonNull ImageView itemImage, @NonNull TextView itemPrice,
      @NonNull TextView itemReviewCount, @NonNull CustomRatingStars itemReviewStars,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.guideline5 = guideline5;
    this.itemImage = itemImage;
    this.itemPrice = itemPrice;
    this.itemReviewCount = itemReviewCount;
    this.itemReviewStars = itemReviewStars;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggestionProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestionProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout parameters; attaching is left to the
    // addView call so it happens only when asked.
    View root = inflater.inflate(R.layout.fragment_suggestion_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestionProductItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id is updated first, so a break leaves id at the first
    // missing view. If both item_price and item_title are missing, only item_price is reported.
    missingId: {
      id = R.id.guideline5;
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = com.iherc.R.id.item_image;
      ImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = com.iherc.R.id.item_price;
      TextView itemPrice = rootView.findViewById(id);
      if (itemPrice == null) {
        break missingId;
      }

      id = com.iherc.R.id.item_review_count;
      TextView itemReviewCount = rootView.findViewById(id);
      if (itemReviewCount == null) {
        break missingId;
      }

      id = com.iherc.R.id.item_review_stars;
      CustomRatingStars itemReviewStars = rootView.findViewById(id);
      if (itemReviewStars == null) {
        break missingId;
      }

      id = com.iherc.R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails this cast with
      // ClassCastException.
      return new FragmentSuggestionProductItemBinding((ConstraintLayout) rootView, guideline5,
          itemImage, itemPrice, itemReviewCount, itemReviewStars, itemTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the error
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
