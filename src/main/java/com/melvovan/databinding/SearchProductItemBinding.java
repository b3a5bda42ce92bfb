/*
 * Binds the search_product_item layout, an image, a title, a price, a review count and a
 * star-rating view under a ConstraintLayout, so callers fill a product row through typed fields.
 * Both inflate overloads inflate the layout and route it into bind. bind checks the five children
 * in a fixed order and throws on the first one missing. The binding is built only after every
 * lookup succeeds, and its fields are final.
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
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomRatingStars;

public final class SearchProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemReviewCount;

  /**
   * A custom star-rating view, so the lookup returns that type directly and callers need no cast.
   */
  @NonNull
  public final CustomRatingStars itemReviewStars;

  @NonNull
  public final TextView itemTitle;

  /**
   * Takes every child from bind, which calls this only after all five lookups have returned
   * non-null views.
   */
  private SearchProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemImage, @NonNull TextView itemPrice,
      @NonNull TextView itemReviewCount, @NonNull CustomRatingStars itemReviewStars,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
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
  public static SearchProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, which leaves adding the row to a container up to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false, so the view is added only by the
    // explicit addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.search_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchProductItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // The lookup order is image, price, review count, stars, title; if price and title were both
    // missing, price would be reported, since the break happens at the first null.
    missingId: {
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
      // If a view with this id exists but is not a CustomRatingStars, the assignment fails with
      // ClassCastException rather than the missing-view path.
      CustomRatingStars itemReviewStars = rootView.findViewById(id);
      if (itemReviewStars == null) {
        break missingId;
      }

      id = com.iherc.R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root throws before the binding is
      // returned.
      return new SearchProductItemBinding((ConstraintLayout) rootView, itemImage, itemPrice,
          itemReviewCount, itemReviewStars, itemTitle);
    }
    // Reached only through a break, so id is the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
