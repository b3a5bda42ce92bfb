/*
 * Gives typed access to the views of the product_sale_list_item layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate the layout and pass the root to bind, which
 * looks up each required child by id in a fixed order and hands them to the private constructor.
 * The root is not looked up: it fills both rootView and productInfoItem. The first lookup that
 * returns null ends the process with an exception naming that id.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomImageViewWithProgressBar;
import com.melvovan.customview.CustomTextView;

public final class ProductSaleListItemBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot; it is the same object as
   * productInfoItem.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group does not contain its views. It applies its own visibility to the
   * views it references, so hiding it hides them together.
   */
  @NonNull
  public final Group actionButtonsWrap;

  @NonNull
  public final LinearLayout errorMsgList;

  @NonNull
  public final CustomTextView itemPrice;

  @NonNull
  public final CustomTextView itemPriceLbl;

  @NonNull
  public final Group itemPriceWrapper;

  @NonNull
  public final CustomTextView itemStatus;

  @NonNull
  public final ImageButton overflowMenu;

  @NonNull
  public final CustomImageViewWithProgressBar prodInfoImg;

  @NonNull
  public final CustomTextView prodQty;

  @NonNull
  public final CustomTextView prodQtyPicker;

  /**
   * Holds the same view as rootView, because bind passes the root for both parameters.
   */
  @NonNull
  public final ConstraintLayout productInfoItem;

  @NonNull
  public final CustomTextView productInfoText;

  @NonNull
  public final CustomTextView qtyLabel;

  @NonNull
  public final CustomTextView removeProdBtn;

  @NonNull
  public final CustomTextView reshippedMsg;

  @NonNull
  public final CustomTextView stockStatus;

  @NonNull
  public final CustomTextView totalPrice;

  @NonNull
  public final CustomTextView undoBtn;

  @NonNull
  public final CustomTextView weight;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is null.
   */
  private ProductSaleListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group actionButtonsWrap, @NonNull LinearLayout errorMsgList,
      @NonNull CustomTextView itemPrice, @NonNull CustomTextView itemPriceLbl,
      @NonNull Group itemPriceWrapper, @NonNull CustomTextView itemStatus,
      @NonNull ImageButton overflowMenu, @NonNull CustomImageViewWithProgressBar prodInfoImg,
      @NonNull CustomTextView prodQty, @NonNull CustomTextView prodQtyPicker,
      @NonNull ConstraintLayout productInfoItem, @NonNull CustomTextView productInfoText,
      @NonNull CustomTextView qtyLabel, @NonNull CustomTextView removeProdBtn,
      @NonNull CustomTextView reshippedMsg, @NonNull CustomTextView stockStatus,
      @NonNull CustomTextView totalPrice, @NonNull CustomTextView undoBtn,
      @NonNull CustomTextView weight) {
    this.rootView = rootView;
    this.actionButtonsWrap = actionButtonsWrap;
    this.errorMsgList = errorMsgList;
    this.itemPrice = itemPrice;
    this.itemPriceLbl = itemPriceLbl;
    this.itemPriceWrapper = itemPriceWrapper;
    this.itemStatus = itemStatus;
    this.overflowMenu = overflowMenu;
    this.prodInfoImg = prodInfoImg;
    this.prodQty = prodQty;
    this.prodQtyPicker = prodQtyPicker;
    this.productInfoItem = productInfoItem;
    this.productInfoText = productInfoText;
    this.qtyLabel = qtyLabel;
    this.removeProdBtn = removeProdBtn;
    this.reshippedMsg = reshippedMsg;
    this.stockStatus = stockStatus;
    this.totalPrice = totalPrice;
    this.undoBtn = undoBtn;
    this.weight = weight;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, the type the root is cast to in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSaleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not applied and the caller must
    // attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSaleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item root rather than the parent, while the
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.product_sale_list_item, parent, false);
    if (attachToParent) {
      // The view is attached manually so that bind still receives the item root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all the ids below. The root must be a ConstraintLayout, or
   * the cast in the middle of the lookups throws ClassCastException.
   */
  @NonNull
  public static ProductSaleListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block and skips the return. The code after the block then
    // reports whichever id was assigned last, which is the one that failed.
    missingId: {
      id = R.id.action_buttons_wrap;
      Group actionButtonsWrap = rootView.findViewById(id);
      if (actionButtonsWrap == null) {
        break missingId;
      }

      id = R.id.error_msg_list;
      LinearLayout errorMsgList = rootView.findViewById(id);
      if (errorMsgList == null) {
        break missingId;
      }

      // Ids come from com.iherc.R or from R as written, but they are searched in the same tree.
      id = com.iherc.R.id.item_price;
      CustomTextView itemPrice = rootView.findViewById(id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.item_price_lbl;
      CustomTextView itemPriceLbl = rootView.findViewById(id);
      if (itemPriceLbl == null) {
        break missingId;
      }

      id = R.id.item_price_wrapper;
      Group itemPriceWrapper = rootView.findViewById(id);
      if (itemPriceWrapper == null) {
        break missingId;
      }

      id = R.id.item_status;
      CustomTextView itemStatus = rootView.findViewById(id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.overflow_menu;
      ImageButton overflowMenu = rootView.findViewById(id);
      if (overflowMenu == null) {
        break missingId;
      }

      id = com.iherc.R.id.prod_info_img;
      CustomImageViewWithProgressBar prodInfoImg = rootView.findViewById(id);
      if (prodInfoImg == null) {
        break missingId;
      }

      id = R.id.prod_qty;
      CustomTextView prodQty = rootView.findViewById(id);
      if (prodQty == null) {
        break missingId;
      }

      id = com.iherc.R.id.prod_qty_picker;
      CustomTextView prodQtyPicker = rootView.findViewById(id);
      if (prodQtyPicker == null) {
        break missingId;
      }

      // The root itself is used here, so no id is recorded and no null check is needed. If the
      // root is not a ConstraintLayout, the cast fails here, before the remaining lookups run.
      ConstraintLayout productInfoItem = (ConstraintLayout) rootView;

      id = com.iherc.R.id.product_info_text;
      CustomTextView productInfoText = rootView.findViewById(id);
      if (productInfoText == null) {
        break missingId;
      }

      id = R.id.qty_label;
      CustomTextView qtyLabel = rootView.findViewById(id);
      if (qtyLabel == null) {
        break missingId;
      }

      id = R.id.remove_prod_btn;
      CustomTextView removeProdBtn = rootView.findViewById(id);
      if (removeProdBtn == null) {
        break missingId;
      }

      id = R.id.reshipped_msg;
      CustomTextView reshippedMsg = rootView.findViewById(id);
      if (reshippedMsg == null) {
        break missingId;
      }

      id = com.iherc.R.id.stock_status;
      CustomTextView stockStatus = rootView.findViewById(id);
      if (stockStatus == null) {
        break missingId;
      }

      id = R.id.total_price;
      CustomTextView totalPrice = rootView.findViewById(id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.undo_btn;
      CustomTextView undoBtn = rootView.findViewById(id);
      if (undoBtn == null) {
        break missingId;
      }

      id = R.id.weight;
      CustomTextView weight = rootView.findViewById(id);
      if (weight == null) {
        break missingId;
      }

      // productInfoItem is passed twice, once as the root and once as its own field. Several
      // arguments share the type CustomTextView, so their order must match the constructor
      // exactly.
      return new ProductSaleListItemBinding(productInfoItem, actionButtonsWrap,
          errorMsgList, itemPrice, itemPriceLbl, itemPriceWrapper, itemStatus, overflowMenu,
          prodInfoImg, prodQty, prodQtyPicker, productInfoItem, productInfoText, qtyLabel,
          removeProdBtn, reshippedMsg, stockStatus, totalPrice, undoBtn, weight);
    }
    // Converts the failed numeric id into its package:type/entry name. This throws
    // Resources.NotFoundException if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message names the first missing view in lookup order; no binding with some
    // views missing is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
