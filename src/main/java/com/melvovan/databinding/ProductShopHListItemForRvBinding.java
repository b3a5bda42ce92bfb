/*
 * Binds the product_shop_h_list_item_for_rv layout to typed fields. inflate inflates it,
 * optionally adds it to a parent, and calls bind, which finds each required child by ID and builds
 * the binding through the private constructor. A missing child ends in a NullPointerException
 * naming the first absent ID. The root must be a LinearLayout and doubles as productInfoItem.
 * Every child ID here is read from the other R class, while the layout constant comes from
 * com.melvovan.R.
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
import com.melvovan.customview.CustomTextView;

public final class ProductShopHListItemForRvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView discountedPrice;

  @NonNull
  public final CustomTextView listPrice;

  @NonNull
  public final LinearLayout priceContainer;

  /**
   * Declared as a plain ImageView, so a view with this ID of any ImageView subclass still binds,
   * while a view of any other class makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageView prodInfoImg;

  /**
   * Set from the root itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout productInfoItem;

  @NonNull
  public final CustomTextView productInfoText;

  @NonNull
  public final CustomTextView rating;

  @NonNull
  public final ImageView ratingImg;

  @NonNull
  public final CustomTextView stockStatus;

  private ProductShopHListItemForRvBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView discountedPrice, @NonNull CustomTextView listPrice,
      @NonNull LinearLayout priceContainer, @NonNull ImageView prodInfoImg,
      @NonNull LinearLayout productInfoItem, @NonNull CustomTextView productInfoText,
      @NonNull CustomTextView rating, @NonNull ImageView ratingImg,
      @NonNull CustomTextView stockStatus) {
    this.rootView = rootView;
    this.discountedPrice = discountedPrice;
    this.listPrice = listPrice;
    this.priceContainer = priceContainer;
    this.prodInfoImg = prodInfoImg;
    this.productInfoItem = productInfoItem;
    this.productInfoText = productInfoText;
    this.rating = rating;
    this.ratingImg = ratingImg;
    this.stockStatus = stockStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductShopHListItemForRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductShopHListItemForRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this item's root, which bind requires; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.product_shop_h_list_item_for_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductShopHListItemForRvBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is recorded before its lookup and the first null breaks out, so if rating and
    // stock_status are both missing, the message names rating.
    missingId: {
      id = com.iherc.R.id.discounted_price;
      CustomTextView discountedPrice = rootView.findViewById(com.iherc.R.id.discounted_price);
      if (discountedPrice == null) {
        break missingId;
      }

      id = com.iherc.R.id.list_price;
      CustomTextView listPrice = rootView.findViewById(com.iherc.R.id.list_price);
      if (listPrice == null) {
        break missingId;
      }

      id = com.iherc.R.id.price_container;
      LinearLayout priceContainer = rootView.findViewById(com.iherc.R.id.price_container);
      if (priceContainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.prod_info_img;
      ImageView prodInfoImg = rootView.findViewById(com.iherc.R.id.prod_info_img);
      if (prodInfoImg == null) {
        break missingId;
      }

      // No lookup: the root is cast, which throws ClassCastException if it is not a LinearLayout,
      // after four lookups have already succeeded.
      LinearLayout productInfoItem = (LinearLayout) rootView;

      id = com.iherc.R.id.product_info_text;
      CustomTextView productInfoText = rootView.findViewById(com.iherc.R.id.product_info_text);
      if (productInfoText == null) {
        break missingId;
      }

      id = com.iherc.R.id.rating;
      CustomTextView rating = rootView.findViewById(com.iherc.R.id.rating);
      if (rating == null) {
        break missingId;
      }

      id = com.iherc.R.id.rating_img;
      ImageView ratingImg = rootView.findViewById(com.iherc.R.id.rating_img);
      if (ratingImg == null) {
        break missingId;
      }

      id = com.iherc.R.id.stock_status;
      CustomTextView stockStatus = rootView.findViewById(com.iherc.R.id.stock_status);
      if (stockStatus == null) {
        break missingId;
      }

      // Reached only if all eight lookups return views; rootView and productInfoItem receive the
      // same object.
      return new ProductShopHListItemForRvBinding((LinearLayout) rootView, discountedPrice,
          listPrice, priceContainer, prodInfoImg, productInfoItem, productInfoText, rating,
          ratingImg, stockStatus);
    }
    // Converts the last recorded ID into its resource name, so the exception says which required
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
