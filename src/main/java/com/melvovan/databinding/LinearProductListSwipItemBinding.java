/*
 * Gives typed access to a product list item: the image, text, rating, stock status, price views,
 * discount labels, claimed-percentage bar and text, checkbox, add-to-cart icon and save-in-cart
 * text. The inflate methods build R.layout.linear_product_list_swip_item and pass its root to
 * bind. bind runs sixteen id lookups in a fixed order and takes one more field, productInfoItem,
 * from the root itself. No nested bindings are involved; every field holds a view directly. The
 * private constructor only stores what bind collected, and the final fields keep the binding tied
 * to that single root.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomDiscountLabelFlowLayout;
import com.melvovan.customview.CustomImageViewWithProgressBarGlide;
import com.mobile.app.customview.CustomPriceView.CustomPriceView;

public final class LinearProductListSwipItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that bind also stores in productInfoItem.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addCartIcon;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final CustomPriceView customPriceContainer;

  @NonNull
  public final CustomDiscountLabelFlowLayout discountLabelList;

  @NonNull
  public final AppCompatTextView discountPercentage;

  /**
   * A layout guideline. bind checks for it like any other view, so a layout without it fails to
   * bind.
   */
  @NonNull
  public final Guideline guidelineV;

  @NonNull
  public final ProgressBar percentageClaimedBar;

  @NonNull
  public final AppCompatTextView percentageClaimedText;

  @NonNull
  public final LinearLayout priceContainer;

  /**
   * Assigned from findViewById's generic result, so a view with this id that is not a
   * CustomImageViewWithProgressBarGlide fails with ClassCastException in bind.
   */
  @NonNull
  public final CustomImageViewWithProgressBarGlide prodInfoImg;

  /**
   * Not looked up by id: bind fills it from the root itself. This field and getRoot() therefore
   * always return the same view, and no missing-id error can ever name it.
   */
  @NonNull
  public final ConstraintLayout productInfoItem;

  @NonNull
  public final AppCompatTextView productInfoText;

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

  private LinearProductListSwipItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addCartIcon, @NonNull CheckBox checkbox,
      @NonNull CustomPriceView customPriceContainer,
      @NonNull CustomDiscountLabelFlowLayout discountLabelList,
      @NonNull AppCompatTextView discountPercentage, @NonNull Guideline guidelineV,
      @NonNull ProgressBar percentageClaimedBar, @NonNull AppCompatTextView percentageClaimedText,
      @NonNull LinearLayout priceContainer,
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
    this.guidelineV = guidelineV;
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
  public static LinearProductListSwipItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearProductListSwipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, and the flag below adds the view itself. A true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.linear_product_list_swip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores the id in id before searching, so a break leaves the failing id behind for
   * the message below.
   */
  @NonNull
  public static LinearProductListSwipItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookup order sets which id is reported. If add_cart_icon and stock_status are both
      // missing, add_cart_icon is named, because it is checked first.
      id = R.id.add_cart_icon;
      ImageView addCartIcon = rootView.findViewById(id);
      if (addCartIcon == null) {
        break missingId;
      }

      id = com.iherc.R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.custom_price_container;
      // The generic findViewById assigns straight to the custom class, so a view with this id but
      // of another class throws ClassCastException rather than the missing-view error.
      CustomPriceView customPriceContainer = rootView.findViewById(id);
      if (customPriceContainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.discount_label_list;
      CustomDiscountLabelFlowLayout discountLabelList = rootView.findViewById(id);
      if (discountLabelList == null) {
        break missingId;
      }

      id = R.id.discount_percentage;
      AppCompatTextView discountPercentage = rootView.findViewById(id);
      if (discountPercentage == null) {
        break missingId;
      }

      id = R.id.guidelineV;
      Guideline guidelineV = rootView.findViewById(id);
      if (guidelineV == null) {
        break missingId;
      }

      id = R.id.percentage_claimed_bar;
      ProgressBar percentageClaimedBar = rootView.findViewById(id);
      if (percentageClaimedBar == null) {
        break missingId;
      }

      id = R.id.percentage_claimed_text;
      AppCompatTextView percentageClaimedText = rootView.findViewById(id);
      if (percentageClaimedText == null) {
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

      // The root is cast here, before the remaining lookups. A root that is not a ConstraintLayout
      // throws ClassCastException at this step, so a later missing id such as stock_status is
      // never reported.
      ConstraintLayout productInfoItem = (ConstraintLayout) rootView;

      id = com.iherc.R.id.product_info_text;
      AppCompatTextView productInfoText = rootView.findViewById(id);
      if (productInfoText == null) {
        break missingId;
      }

      id = com.iherc.R.id.rating;
      AppCompatTextView rating = rootView.findViewById(id);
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

      id = R.id.saveInCart;
      AppCompatTextView saveInCart = rootView.findViewById(id);
      if (saveInCart == null) {
        break missingId;
      }

      id = com.iherc.R.id.stock_status;
      AppCompatTextView stockStatus = rootView.findViewById(id);
      if (stockStatus == null) {
        break missingId;
      }

      // Casts the root a second time. That cast already succeeded above, so it cannot fail at this
      // point.
      return new LinearProductListSwipItemBinding((ConstraintLayout) rootView, addCartIcon,
          checkbox, customPriceContainer, discountLabelList, discountPercentage, guidelineV,
          percentageClaimedBar, percentageClaimedText, priceContainer, prodInfoImg, productInfoItem,
          productInfoText, rating, ratingContainer, ratingImg, saveInCart, stockStatus);
    }
    // id holds the first missing view's id, and getResourceName turns it into a package:id/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
