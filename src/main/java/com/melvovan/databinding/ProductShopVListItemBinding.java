/*
 * Binds the views of the product_shop_v_list_item layout to typed fields, so callers reach each
 * child without doing their own lookups. Both inflate overloads inflate the layout and pass its
 * root to bind, and callers that already hold an inflated root can call bind directly. bind looks
 * up each required child in a fixed order and only then calls the private constructor. Because
 * bind is the only way to build an instance, every instance holds all twelve public view
 * references non-null. If any child is missing, bind throws a NullPointerException naming it
 * instead of returning.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomImageViewWithProgressBarGlide;
import com.melvovan.customview.CustomTextView;

public final class ProductShopVListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. The same object is also exposed as productInfoItem, because bind uses the
   * root for both fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView availDate;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final CustomTextView discountedPrice;

  @NonNull
  public final CustomTextView listPrice;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final CustomImageViewWithProgressBarGlide prodInfoImg;

  @NonNull
  public final LinearLayout productInfoItem;

  @NonNull
  public final CustomTextView productInfoText;

  @NonNull
  public final CustomTextView rating;

  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final ImageView ratingImg;

  @NonNull
  public final CustomTextView stockStatus;

  private ProductShopVListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView availDate, @NonNull CheckBox checkbox,
      @NonNull CustomTextView discountedPrice, @NonNull CustomTextView listPrice,
      @NonNull LinearLayout priceContainer, @NonNull CustomImageViewWithProgressBarGlide prodInfoImg,
      @NonNull LinearLayout productInfoItem, @NonNull CustomTextView productInfoText,
      @NonNull CustomTextView rating, @NonNull LinearLayout ratingContainer,
      @NonNull ImageView ratingImg, @NonNull CustomTextView stockStatus) {
    this.rootView = rootView;
    this.availDate = availDate;
    this.checkbox = checkbox;
    this.discountedPrice = discountedPrice;
    this.listPrice = listPrice;
    this.priceContainer = priceContainer;
    this.prodInfoImg = prodInfoImg;
    this.productInfoItem = productInfoItem;
    this.productInfoText = productInfoText;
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
  public static ProductShopVListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // XML layout params are dropped and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductShopVListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the inflater returns the inflated root itself rather
    // than the parent, and the parent only supplies layout params. Attaching is done separately
    // below, which means bind receives the same root either way.
    View root = inflater.inflate(R.layout.product_shop_v_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductShopVListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view just found
    // missing. For example, if avail_date is found but the checkbox is not, the break at the
    // checkbox test leaves the checkbox id for the message below. Lookups run in this order, so
    // only the first missing view is ever reported.
    missingId: {
      id = R.id.avail_date;
      CustomTextView availDate = rootView.findViewById(R.id.avail_date);
      if (availDate == null) {
        break missingId;
      }

      id = com.iherc.R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(com.iherc.R.id.checkbox);
      if (checkbox == null) {
        break missingId;
      }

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
      CustomImageViewWithProgressBarGlide prodInfoImg = rootView.findViewById(com.iherc.R.id.prod_info_img);
      if (prodInfoImg == null) {
        break missingId;
      }

      // The root itself fills this field, so no lookup or null check applies, and a root that is
      // not a LinearLayout fails here with ClassCastException.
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

      id = R.id.rating_container;
      LinearLayout ratingContainer = rootView.findViewById(R.id.rating_container);
      if (ratingContainer == null) {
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

      return new ProductShopVListItemBinding((LinearLayout) rootView, availDate, checkbox,
          discountedPrice, listPrice, priceContainer, prodInfoImg, productInfoItem,
          productInfoText, rating, ratingContainer, ratingImg, stockStatus);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
