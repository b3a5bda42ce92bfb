/*
 * Holds references to the views of the recycle_horizontal_product_item layout so code that fills
 * an item can reach them without repeated id searches. inflate builds the view tree from the
 * layout and passes its root to bind. bind finds each of the eleven views under that root and
 * returns a populated instance, or throws a NullPointerException naming the first id it could not
 * find. bind can also be called directly on an already inflated tree, and the instance never
 * changes after construction.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomRatingStars;

public final class RecycleHorizontalProductItemBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout, because bind casts whatever view it receives; a different root type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerBottom;

  @NonNull
  public final TextView discountedProductPrice;

  @NonNull
  public final CustomRatingStars itemReviewStars;

  @NonNull
  public final TextView listProductPrice;

  @NonNull
  public final ImageButton overflowMenu;

  @NonNull
  public final ImageView prodInfoImg;

  @NonNull
  public final TextView productTitle;

  /**
   * Typed as PercentRelativeLayout from the androidx percentlayout library, so that library must
   * be on the classpath for this class to load.
   */
  @NonNull
  public final PercentRelativeLayout ratingAndPriceArea;

  @NonNull
  public final RelativeLayout ratingContainer;

  @NonNull
  public final TextView ratingCountText;

  @NonNull
  public final PercentRelativeLayout titleArea;

  /**
   * Called only from bind, after every view has been confirmed non-null.
   */
  private RecycleHorizontalProductItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerBottom, @NonNull TextView discountedProductPrice,
      @NonNull CustomRatingStars itemReviewStars, @NonNull TextView listProductPrice,
      @NonNull ImageButton overflowMenu, @NonNull ImageView prodInfoImg,
      @NonNull TextView productTitle, @NonNull PercentRelativeLayout ratingAndPriceArea,
      @NonNull RelativeLayout ratingContainer, @NonNull TextView ratingCountText,
      @NonNull PercentRelativeLayout titleArea) {
    this.rootView = rootView;
    this.containerBottom = containerBottom;
    this.discountedProductPrice = discountedProductPrice;
    this.itemReviewStars = itemReviewStars;
    this.listProductPrice = listProductPrice;
    this.overflowMenu = overflowMenu;
    this.prodInfoImg = prodInfoImg;
    this.productTitle = productTitle;
    this.ratingAndPriceArea = ratingAndPriceArea;
    this.ratingContainer = ratingContainer;
    this.ratingCountText = ratingCountText;
    this.titleArea = titleArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleHorizontalProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container; callers that need
    // them should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleHorizontalProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than
    // parent. Attaching, when requested, happens on the next lines.
    View root = inflater.inflate(R.layout.recycle_horizontal_product_item, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleHorizontalProductItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // Lookups run in the order shown. If both rating_container and title_area are absent, the
    // block is left at rating_container and title_area is never searched, so the message names
    // only rating_container.
    missingId: {
      id = R.id.container_bottom;
      RelativeLayout containerBottom = rootView.findViewById(id);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.discounted_product_price;
      TextView discountedProductPrice = rootView.findViewById(id);
      if (discountedProductPrice == null) {
        break missingId;
      }

      id = com.iherc.R.id.item_review_stars;
      // findViewById is generic, so the result is assigned as CustomRatingStars with no explicit
      // cast. A view of another class under this id would throw a ClassCastException at this
      // assignment.
      CustomRatingStars itemReviewStars = rootView.findViewById(id);
      if (itemReviewStars == null) {
        break missingId;
      }

      id = R.id.list_product_price;
      TextView listProductPrice = rootView.findViewById(id);
      if (listProductPrice == null) {
        break missingId;
      }

      id = R.id.overflow_menu;
      ImageButton overflowMenu = rootView.findViewById(id);
      if (overflowMenu == null) {
        break missingId;
      }

      id = com.iherc.R.id.prod_info_img;
      ImageView prodInfoImg = rootView.findViewById(id);
      if (prodInfoImg == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = rootView.findViewById(id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.rating_and_price_area;
      PercentRelativeLayout ratingAndPriceArea = rootView.findViewById(id);
      if (ratingAndPriceArea == null) {
        break missingId;
      }

      id = R.id.rating_container;
      RelativeLayout ratingContainer = rootView.findViewById(id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.rating_count_text;
      TextView ratingCountText = rootView.findViewById(id);
      if (ratingCountText == null) {
        break missingId;
      }

      id = R.id.title_area;
      PercentRelativeLayout titleArea = rootView.findViewById(id);
      if (titleArea == null) {
        break missingId;
      }

      return new RecycleHorizontalProductItemBinding((RelativeLayout) rootView, containerBottom,
          discountedProductPrice, itemReviewStars, listProductPrice, overflowMenu, prodInfoImg,
          productTitle, ratingAndPriceArea, ratingContainer, ratingCountText, titleArea);
    }
    // Reached only through a break, never after the return. getResourceName can itself throw
    // Resources.NotFoundException if id is not among the resources of rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
