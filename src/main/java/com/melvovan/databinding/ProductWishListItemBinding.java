/*
 * Binds the views of the product_wish_list_item layout to thirteen typed, non-null public fields.
 * The two inflate overloads inflate the layout and pass the root to bind; bind can also be called
 * on a root inflated elsewhere. bind checks each required child in a fixed order and calls the
 * private constructor only after all of them are found. If a child is missing, bind throws a
 * NullPointerException that names the first missing one, so no instance ever holds a partial set
 * of views.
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

public final class ProductWishListItemBinding implements ViewBinding {
  /**
   * The view getRoot returns, and the same object stored in productInfoItem.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addCartIcon;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final CustomTextView discountedPrice;

  @NonNull
  public final CustomTextView listPrice;

  @NonNull
  public final CustomImageViewWithProgressBarGlide prodInfoImg;

  @NonNull
  public final CustomTextView prodQtyPicker;

  @NonNull
  public final LinearLayout productInfoBtn;

  /**
   * Not a child of the root. bind assigns the root here by casting it, so this and getRoot refer
   * to one view.
   */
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

  private ProductWishListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView addCartIcon,
      @NonNull CheckBox checkbox, @NonNull CustomTextView discountedPrice,
      @NonNull CustomTextView listPrice, @NonNull CustomImageViewWithProgressBarGlide prodInfoImg,
      @NonNull CustomTextView prodQtyPicker, @NonNull LinearLayout productInfoBtn,
      @NonNull LinearLayout productInfoItem, @NonNull CustomTextView productInfoText,
      @NonNull CustomTextView rating, @NonNull LinearLayout ratingContainer,
      @NonNull ImageView ratingImg, @NonNull CustomTextView stockStatus) {
    this.rootView = rootView;
    this.addCartIcon = addCartIcon;
    this.checkbox = checkbox;
    this.discountedPrice = discountedPrice;
    this.listPrice = listPrice;
    this.prodInfoImg = prodInfoImg;
    this.prodQtyPicker = prodQtyPicker;
    this.productInfoBtn = productInfoBtn;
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
  public static ProductWishListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached and has no
    // layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductWishListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build the root's layout params while
    // the inflater still returns the root itself, which bind needs as its argument.
    View root = inflater.inflate(R.layout.product_wish_list_item, parent, false);
    // A true flag requires a non-null parent. The root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductWishListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated just before each lookup, so whichever null test breaks out leaves id holding
    // that view's id. If add_cart_icon and checkbox are found but discounted_price is absent, the
    // message names discounted_price, and the later views are never looked up.
    missingId: {
      id = R.id.add_cart_icon;
      // findViewById searches the root and its descendants and casts the result to the declared
      // type. A view of the wrong type under this id therefore throws ClassCastException here
      // instead of yielding null.
      ImageView addCartIcon = rootView.findViewById(R.id.add_cart_icon);
      if (addCartIcon == null) {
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

      id = com.iherc.R.id.prod_info_img;
      CustomImageViewWithProgressBarGlide prodInfoImg = rootView.findViewById(com.iherc.R.id.prod_info_img);
      if (prodInfoImg == null) {
        break missingId;
      }

      id = com.iherc.R.id.prod_qty_picker;
      CustomTextView prodQtyPicker = rootView.findViewById(com.iherc.R.id.prod_qty_picker);
      if (prodQtyPicker == null) {
        break missingId;
      }

      id = R.id.productInfo_btn;
      LinearLayout productInfoBtn = rootView.findViewById(R.id.productInfo_btn);
      if (productInfoBtn == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it needs no null check, but a root that is not
      // a LinearLayout throws ClassCastException.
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

      return new ProductWishListItemBinding((LinearLayout) rootView, addCartIcon, checkbox,
          discountedPrice, listPrice, prodInfoImg, prodQtyPicker, productInfoBtn, productInfoItem,
          productInfoText, rating, ratingContainer, ratingImg, stockStatus);
    }
    // The numeric id becomes its resource name, such as package:id/entry, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
