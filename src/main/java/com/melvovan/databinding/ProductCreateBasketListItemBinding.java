/*
 * Gives typed access to the fourteen views of a basket list row whose root is a LinearLayout. This
 * covers date, price, quantity, rating, stock and image views, plus their containers. inflate
 * creates the view tree and always ends in bind. bind searches the tree for each required id in a
 * fixed order and stops at the first view it cannot find. The private constructor only stores the
 * references, so a finished instance always holds every view.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomImageViewWithProgressBarGlide;
import com.melvovan.customview.CustomTextView;

public final class ProductCreateBasketListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView availDate;

  @NonNull
  public final CustomTextView discountedPrice;

  @NonNull
  public final CustomTextView listPrice;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final CustomImageViewWithProgressBarGlide prodInfoImg;

  @NonNull
  public final CustomTextView prodQty;

  @NonNull
  public final LinearLayout productInfoItem;

  @NonNull
  public final CustomTextView productInfoText;

  @NonNull
  public final LinearLayout qtyContainer;

  @NonNull
  public final CustomTextView qtyLabel;

  @NonNull
  public final CustomTextView rating;

  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final ImageView ratingImg;

  @NonNull
  public final CustomTextView stockStatus;

  /**
   * No checks are made here. bind has already resolved each argument to a non-null view before it
   * calls this constructor.
   */
  private ProductCreateBasketListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView availDate, @NonNull CustomTextView discountedPrice,
      @NonNull CustomTextView listPrice, @NonNull LinearLayout priceContainer,
      @NonNull CustomImageViewWithProgressBarGlide prodInfoImg, @NonNull CustomTextView prodQty,
      @NonNull LinearLayout productInfoItem, @NonNull CustomTextView productInfoText,
      @NonNull LinearLayout qtyContainer, @NonNull CustomTextView qtyLabel,
      @NonNull CustomTextView rating, @NonNull LinearLayout ratingContainer,
      @NonNull ImageView ratingImg, @NonNull CustomTextView stockStatus) {
    this.rootView = rootView;
    this.availDate = availDate;
    this.discountedPrice = discountedPrice;
    this.listPrice = listPrice;
    this.priceContainer = priceContainer;
    this.prodInfoImg = prodInfoImg;
    this.prodQty = prodQty;
    this.productInfoItem = productInfoItem;
    this.productInfoText = productInfoText;
    this.qtyContainer = qtyContainer;
    this.qtyLabel = qtyLabel;
    this.rating = rating;
    this.ratingContainer = ratingContainer;
    this.ratingImg = ratingImg;
    this.stockStatus = stockStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCreateBasketListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached to
    // one. The caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCreateBasketListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is always inflated detached and is
    // added with addView only when asked, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.product_create_basket_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCreateBasketListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step assigns id and then looks it up. A break therefore leaves id on the view that was
    // missing. For example, if avail_date is found and discounted_price is not, the error names
    // discounted_price and no later lookups run.
    missingId: {
      id = R.id.avail_date;
      CustomTextView availDate = rootView.findViewById(id);
      if (availDate == null) {
        break missingId;
      }

      // Some ids in this method come from a different R class than others. Each one is still
      // resolved by findViewById against this same tree, and the error path reports whichever id
      // was assigned last.
      id = com.iherc.R.id.discounted_price;
      CustomTextView discountedPrice = rootView.findViewById(id);
      if (discountedPrice == null) {
        break missingId;
      }

      id = com.iherc.R.id.list_price;
      CustomTextView listPrice = rootView.findViewById(id);
      if (listPrice == null) {
        break missingId;
      }

      id = com.iherc.R.id.price_container;
      LinearLayout priceContainer = rootView.findViewById(id);
      if (priceContainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.prod_info_img;
      CustomImageViewWithProgressBarGlide prodInfoImg = rootView.findViewById(id);
      if (prodInfoImg == null) {
        break missingId;
      }

      id = R.id.prod_qty;
      CustomTextView prodQty = rootView.findViewById(id);
      if (prodQty == null) {
        break missingId;
      }

      // productInfoItem is the root itself rather than a child. It has no lookup or null check,
      // and it does not change id. The same object is also stored as rootView.
      LinearLayout productInfoItem = (LinearLayout) rootView;

      id = com.iherc.R.id.product_info_text;
      CustomTextView productInfoText = rootView.findViewById(id);
      if (productInfoText == null) {
        break missingId;
      }

      id = R.id.qty_container;
      LinearLayout qtyContainer = rootView.findViewById(id);
      if (qtyContainer == null) {
        break missingId;
      }

      id = R.id.qty_label;
      CustomTextView qtyLabel = rootView.findViewById(id);
      if (qtyLabel == null) {
        break missingId;
      }

      id = com.iherc.R.id.rating;
      CustomTextView rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.rating_container;
      LinearLayout ratingContainer = rootView.findViewById(id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.rating_img;
      ImageView ratingImg = rootView.findViewById(id);
      if (ratingImg == null) {
        break missingId;
      }

      id = com.iherc.R.id.stock_status;
      CustomTextView stockStatus = rootView.findViewById(id);
      if (stockStatus == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, the cast throws ClassCastException. The cast for
      // productInfoItem above would already have failed in that case.
      return new ProductCreateBasketListItemBinding((LinearLayout) rootView, availDate,
          discountedPrice, listPrice, priceContainer, prodInfoImg, prodQty, productInfoItem,
          productInfoText, qtyContainer, qtyLabel, rating, ratingContainer, ratingImg, stockStatus);
    }
    // getResourceName turns the int id back into its full resource name for the message. It throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
