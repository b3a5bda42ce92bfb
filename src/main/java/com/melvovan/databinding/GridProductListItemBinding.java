/*
 * Binds the grid_product_list_item layout, a ConstraintLayout holding views for the product image,
 * text, rating, stock, discount, claimed percentage and price, plus a checkbox and a cart icon.
 * inflate creates the tree and hands its root to bind. bind finds fifteen children by id in field
 * order and stops at the first one missing with a NullPointerException that names it. The root
 * itself is also published as productInfoItem, so a caller can reach it by that name or through
 * getRoot.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomDiscountLabelFlowLayout;
import com.melvovan.customview.CustomImageViewWithProgressBarGlide;
import com.mobile.app.customview.CustomPriceView.GridCustomPriceView;

public final class GridProductListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addCartIcon;

  @NonNull
  public final CheckBox checkbox;

  /**
   * Found under custom_price_container and cast to GridCustomPriceView; a view of another class
   * under that id throws ClassCastException in bind.
   */
  @NonNull
  public final GridCustomPriceView customPriceContainer;

  @NonNull
  public final CustomDiscountLabelFlowLayout discountLabelList;

  @NonNull
  public final AppCompatTextView discountPercentage;

  @NonNull
  public final ProgressBar percentageClaimedBar;

  @NonNull
  public final AppCompatTextView percentageClaimedText;

  /**
   * A LinearLayout separate from customPriceContainer; both ids must be present for bind to
   * succeed.
   */
  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final CustomImageViewWithProgressBarGlide prodInfoImg;

  /**
   * Not a child: bind sets it to the root, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout productInfoItem;

  @NonNull
  public final AppCompatTextView productInfoText;

  /**
   * The text view under id rating. The image beside it is ratingImg, and ratingContainer is a
   * separate required lookup.
   */
  @NonNull
  public final AppCompatTextView rating;

  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final ImageView ratingImg;

  @NonNull
  public final AppCompatTextView saveInCart;

  @NonNull
  public final AppCompatTextView stockStatus;

  /**
   * Takes the seventeen references in the same order that bind passes them; several share a type,
   * so the argument order must match that order exactly.
   */
  private GridProductListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addCartIcon, @NonNull CheckBox checkbox,
      @NonNull GridCustomPriceView customPriceContainer,
      @NonNull CustomDiscountLabelFlowLayout discountLabelList,
      @NonNull AppCompatTextView discountPercentage, @NonNull ProgressBar percentageClaimedBar,
      @NonNull AppCompatTextView percentageClaimedText, @NonNull LinearLayout priceContainer,
      @NonNull CustomImageViewWithProgressBarGlide prodInfoImg,
      @NonNull ConstraintLayout productInfoItem, @NonNull AppCompatTextView productInfoText,
      @NonNull AppCompatTextView rating, @NonNull LinearLayout ratingContainer,
      @NonNull ImageView ratingImg, @NonNull AppCompatTextView saveInCart,
      @NonNull AppCompatTextView stockStatus) {
    this.rootView = rootView;
    this.addCartIcon = addCartIcon;
    this.checkbox = checkbox;
    this.customPriceContainer = customPriceContainer;
    this.discountLabelList = discountLabelList;
    this.discountPercentage = discountPercentage;
    this.percentageClaimedBar = percentageClaimedBar;
    this.percentageClaimedText = percentageClaimedText;
    this.priceContainer = priceContainer;
    this.prodInfoImg = prodInfoImg;
    this.productInfoItem = productInfoItem;
    this.productInfoText = productInfoText;
    this.rating = rating;
    this.ratingContainer = ratingContainer;
    this.ratingImg = ratingImg;
    this.saveInCart = saveInCart;
    this.stockStatus = stockStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the returned root belongs to no container
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the addView below performs the attach, so
    // parent must be non-null when the flag is true. When the flag is false and a parent is given,
    // the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.grid_product_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridProductListItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, and a null result breaks out with id still naming that view,
    // skipping all later lookups. For example, if percentage_claimed_bar is absent, the first five
    // views have been found, id holds percentage_claimed_bar, and the message reports that name.
    missingId: {
      id = R.id.add_cart_icon;
      ImageView addCartIcon = (ImageView) rootView.findViewById(id);
      if (addCartIcon == null) {
        break missingId;
      }

      id = com.iherc.R.id.checkbox;
      CheckBox checkbox = (CheckBox) rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.custom_price_container;
      // A view found under this id but of a different class throws ClassCastException here, not
      // the NullPointerException below.
      GridCustomPriceView customPriceContainer = (GridCustomPriceView) rootView.findViewById(id);
      if (customPriceContainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.discount_label_list;
      CustomDiscountLabelFlowLayout discountLabelList =
          (CustomDiscountLabelFlowLayout) rootView.findViewById(id);
      if (discountLabelList == null) {
        break missingId;
      }

      id = R.id.discount_percentage;
      AppCompatTextView discountPercentage = (AppCompatTextView) rootView.findViewById(id);
      if (discountPercentage == null) {
        break missingId;
      }

      id = R.id.percentage_claimed_bar;
      ProgressBar percentageClaimedBar = (ProgressBar) rootView.findViewById(id);
      if (percentageClaimedBar == null) {
        break missingId;
      }

      id = R.id.percentage_claimed_text;
      AppCompatTextView percentageClaimedText = (AppCompatTextView) rootView.findViewById(id);
      if (percentageClaimedText == null) {
        break missingId;
      }

      id = com.iherc.R.id.price_container;
      LinearLayout priceContainer = (LinearLayout) rootView.findViewById(id);
      if (priceContainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.prod_info_img;
      CustomImageViewWithProgressBarGlide prodInfoImg =
          (CustomImageViewWithProgressBarGlide) rootView.findViewById(id);
      if (prodInfoImg == null) {
        break missingId;
      }

      // Taken by cast rather than lookup, so it needs no null check and uses no id, even though it
      // sits between the image and text lookups.
      ConstraintLayout productInfoItem = (ConstraintLayout) rootView;

      id = com.iherc.R.id.product_info_text;
      AppCompatTextView productInfoText = (AppCompatTextView) rootView.findViewById(id);
      if (productInfoText == null) {
        break missingId;
      }

      id = com.iherc.R.id.rating;
      AppCompatTextView rating = (AppCompatTextView) rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.rating_container;
      LinearLayout ratingContainer = (LinearLayout) rootView.findViewById(id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.rating_img;
      ImageView ratingImg = (ImageView) rootView.findViewById(id);
      if (ratingImg == null) {
        break missingId;
      }

      id = R.id.saveInCart;
      AppCompatTextView saveInCart = (AppCompatTextView) rootView.findViewById(id);
      if (saveInCart == null) {
        break missingId;
      }

      id = com.iherc.R.id.stock_status;
      AppCompatTextView stockStatus = (AppCompatTextView) rootView.findViewById(id);
      if (stockStatus == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups have returned non-null views.
      return new GridProductListItemBinding((ConstraintLayout) rootView, addCartIcon, checkbox,
          customPriceContainer, discountLabelList, discountPercentage, percentageClaimedBar,
          percentageClaimedText, priceContainer, prodInfoImg, productInfoItem, productInfoText,
          rating, ratingContainer, ratingImg, saveInCart, stockStatus);
    }
    // getResourceName converts the id left by the failed step into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
