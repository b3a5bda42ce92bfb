/*
 * Binds the views of the product_sale_list_swipe_item layout to typed final fields, so callers
 * reach each child without doing their own lookups. Both inflate methods inflate that layout,
 * optionally add it to a parent, and pass the root to bind. bind looks up every required child by
 * ID inside one labeled block, and only when all are found does it call the private constructor,
 * which stores them. The first child that is not found ends the block, and bind then throws a
 * NullPointerException naming that ID. The root must itself be a SwipeLayout, and one child is
 * wrapped in its own nested binding rather than kept as a plain view.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;
import com.melvovan.R;
import com.melvovan.customview.CustomDiscountLabelFlowLayout;
import com.melvovan.customview.CustomImageViewWithProgressBar;

/**
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private; every public field is final and set once, so a binding stays tied to the one view tree
 * it was built from.
 */
public final class ProductSaleListSwipeItemBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot; bind passes this same object as
   * productSaleSwipeContainer, so both fields refer to one SwipeLayout.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final LinearLayout appliedDiscountsWrapper;

  @NonNull
  public final CustomDiscountLabelFlowLayout discountLabelList;

  @NonNull
  public final LinearLayout discountMsgList;

  @NonNull
  public final TextView discountPercentage;

  @NonNull
  public final LinearLayout errorMsgList;

  @NonNull
  public final TextView flashdealCountdownText;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final ImageButton overflowMenu;

  @NonNull
  public final LinearLayout priceWrapper;

  @NonNull
  public final CustomImageViewWithProgressBar prodInfoImg;

  @NonNull
  public final RelativeLayout productInfoItem;

  @NonNull
  public final TextView productInfoText;

  @NonNull
  public final LinearLayout productNameWrapper;

  @NonNull
  public final TextView productSaleRemovedItemTextview;

  @NonNull
  public final TextView productSaleRemovedTextview;

  /**
   * Not looked up by ID: bind casts the root view itself into this field, so it is identical to
   * the object getRoot returns.
   */
  @NonNull
  public final SwipeLayout productSaleSwipeContainer;

  @NonNull
  public final RelativeLayout productSaleSwipeDelete;

  @NonNull
  public final ImageView productSaleSwipeHearticon;

  @NonNull
  public final LinearLayout productSaleSwipeInnerContainer;

  @NonNull
  public final ImageView productSaleSwipeTrashicon;

  @NonNull
  public final RelativeLayout productSaleSwipeWishlist;

  @NonNull
  public final TextView productSaleUndoTextview;

  @NonNull
  public final LinearLayout promoEligibleLinesWrapper;

  @NonNull
  public final LinearLayout promoEligibleSectionsWrapper;

  @NonNull
  public final Spinner quantitySpinner;

  @NonNull
  public final TextView reshippedMsg;

  /**
   * Holds a nested binding rather than a view: bind finds the container view by ID and passes it
   * to ShippingSaverContainerSmallBinding.bind, and that binding's fields give access to the
   * container's children.
   */
  @NonNull
  public final ShippingSaverContainerSmallBinding shippingSaverContainer;

  @NonNull
  public final TextView stockStatus;

  @NonNull
  public final ImageView storeLogo;

  @NonNull
  public final TextView surchargeText;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final LinearLayout warningMsgList;

  @NonNull
  public final TextView weight;

  private ProductSaleListSwipeItemBinding(@NonNull SwipeLayout rootView,
      @NonNull LinearLayout appliedDiscountsWrapper,
      @NonNull CustomDiscountLabelFlowLayout discountLabelList,
      @NonNull LinearLayout discountMsgList, @NonNull TextView discountPercentage,
      @NonNull LinearLayout errorMsgList, @NonNull TextView flashdealCountdownText,
      @NonNull TextView itemPrice, @NonNull TextView itemStatus, @NonNull TextView originalPrice,
      @NonNull ImageButton overflowMenu, @NonNull LinearLayout priceWrapper,
      @NonNull CustomImageViewWithProgressBar prodInfoImg,
      @NonNull RelativeLayout productInfoItem, @NonNull TextView productInfoText,
      @NonNull LinearLayout productNameWrapper,
      @NonNull TextView productSaleRemovedItemTextview,
      @NonNull TextView productSaleRemovedTextview, @NonNull SwipeLayout productSaleSwipeContainer,
      @NonNull RelativeLayout productSaleSwipeDelete, @NonNull ImageView productSaleSwipeHearticon,
      @NonNull LinearLayout productSaleSwipeInnerContainer,
      @NonNull ImageView productSaleSwipeTrashicon,
      @NonNull RelativeLayout productSaleSwipeWishlist, @NonNull TextView productSaleUndoTextview,
      @NonNull LinearLayout promoEligibleLinesWrapper,
      @NonNull LinearLayout promoEligibleSectionsWrapper, @NonNull Spinner quantitySpinner,
      @NonNull TextView reshippedMsg, @NonNull ShippingSaverContainerSmallBinding shippingSaverContainer,
      @NonNull TextView stockStatus, @NonNull ImageView storeLogo, @NonNull TextView surchargeText,
      @NonNull TextView totalPrice, @NonNull LinearLayout warningMsgList, @NonNull TextView weight) {
    this.rootView = rootView;
    this.appliedDiscountsWrapper = appliedDiscountsWrapper;
    this.discountLabelList = discountLabelList;
    this.discountMsgList = discountMsgList;
    this.discountPercentage = discountPercentage;
    this.errorMsgList = errorMsgList;
    this.flashdealCountdownText = flashdealCountdownText;
    this.itemPrice = itemPrice;
    this.itemStatus = itemStatus;
    this.originalPrice = originalPrice;
    this.overflowMenu = overflowMenu;
    this.priceWrapper = priceWrapper;
    this.prodInfoImg = prodInfoImg;
    this.productInfoItem = productInfoItem;
    this.productInfoText = productInfoText;
    this.productNameWrapper = productNameWrapper;
    this.productSaleRemovedItemTextview = productSaleRemovedItemTextview;
    this.productSaleRemovedTextview = productSaleRemovedTextview;
    this.productSaleSwipeContainer = productSaleSwipeContainer;
    this.productSaleSwipeDelete = productSaleSwipeDelete;
    this.productSaleSwipeHearticon = productSaleSwipeHearticon;
    this.productSaleSwipeInnerContainer = productSaleSwipeInnerContainer;
    this.productSaleSwipeTrashicon = productSaleSwipeTrashicon;
    this.productSaleSwipeWishlist = productSaleSwipeWishlist;
    this.productSaleUndoTextview = productSaleUndoTextview;
    this.promoEligibleLinesWrapper = promoEligibleLinesWrapper;
    this.promoEligibleSectionsWrapper = promoEligibleSectionsWrapper;
    this.quantitySpinner = quantitySpinner;
    this.reshippedMsg = reshippedMsg;
    this.shippingSaverContainer = shippingSaverContainer;
    this.stockStatus = stockStatus;
    this.storeLogo = storeLogo;
    this.surchargeText = surchargeText;
    this.totalPrice = totalPrice;
    this.warningMsgList = warningMsgList;
    this.weight = weight;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    // Returns the stored reference, which is the same view that inflate produced or that was
    // passed to bind.
    return rootView;
  }

  @NonNull
  public static ProductSaleListSwipeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
    // until some caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSaleListSwipeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root; attachToRoot
    // is always false here so that the inflater returns this item's root rather than the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.product_sale_list_swipe_item, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; the view is added before bind runs, so if bind then throws, the view
    // remains in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSaleListSwipeItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the ID of the view that was not
    // found; it is read only after the labeled block ends.
    int id;
    // Lookups run in the order written, and the first null breaks out of this block and skips the
    // constructor, so when several views are missing only the first in this sequence is reported.
    // Example: if both discount_msg_list and weight are absent, the break happens at
    // discount_msg_list and the message names that ID.
    missingId: {
      id = R.id.applied_discounts_wrapper;
      // findViewById checks the root and its descendants and returns the first view it meets with
      // that ID, so if the layout repeats an ID, only one of those views is bound.
      LinearLayout appliedDiscountsWrapper = rootView.findViewById(R.id.applied_discounts_wrapper);
      if (appliedDiscountsWrapper == null) {
        break missingId;
      }

      // This ID constant comes from a different R class than the layout constant; findViewById
      // compares only the integer, so it matches whatever view in the inflated tree carries that
      // value.
      id = com.iherc.R.id.discount_label_list;
      CustomDiscountLabelFlowLayout discountLabelList = rootView.findViewById(com.iherc.R.id.discount_label_list);
      if (discountLabelList == null) {
        break missingId;
      }

      id = R.id.discount_msg_list;
      LinearLayout discountMsgList = rootView.findViewById(R.id.discount_msg_list);
      if (discountMsgList == null) {
        break missingId;
      }

      id = R.id.discount_percentage;
      TextView discountPercentage = rootView.findViewById(R.id.discount_percentage);
      if (discountPercentage == null) {
        break missingId;
      }

      id = R.id.error_msg_list;
      LinearLayout errorMsgList = rootView.findViewById(R.id.error_msg_list);
      if (errorMsgList == null) {
        break missingId;
      }

      id = com.iherc.R.id.flashdeal_countdown_text;
      TextView flashdealCountdownText = rootView.findViewById(com.iherc.R.id.flashdeal_countdown_text);
      if (flashdealCountdownText == null) {
        break missingId;
      }

      id = com.iherc.R.id.item_price;
      TextView itemPrice = rootView.findViewById(com.iherc.R.id.item_price);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.item_status;
      TextView itemStatus = rootView.findViewById(R.id.item_status);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = rootView.findViewById(R.id.original_price);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.overflow_menu;
      ImageButton overflowMenu = rootView.findViewById(R.id.overflow_menu);
      if (overflowMenu == null) {
        break missingId;
      }

      id = R.id.price_wrapper;
      LinearLayout priceWrapper = rootView.findViewById(R.id.price_wrapper);
      if (priceWrapper == null) {
        break missingId;
      }

      id = com.iherc.R.id.prod_info_img;
      // The generic lookup assigns the result to the declared type without a check, so a view with
      // this ID but a different class makes this line throw ClassCastException instead of the
      // NullPointerException used for missing views.
      CustomImageViewWithProgressBar prodInfoImg = rootView.findViewById(com.iherc.R.id.prod_info_img);
      if (prodInfoImg == null) {
        break missingId;
      }

      id = com.iherc.R.id.product_info_item;
      RelativeLayout productInfoItem = rootView.findViewById(com.iherc.R.id.product_info_item);
      if (productInfoItem == null) {
        break missingId;
      }

      id = com.iherc.R.id.product_info_text;
      TextView productInfoText = rootView.findViewById(com.iherc.R.id.product_info_text);
      if (productInfoText == null) {
        break missingId;
      }

      id = R.id.product_name_wrapper;
      LinearLayout productNameWrapper = rootView.findViewById(R.id.product_name_wrapper);
      if (productNameWrapper == null) {
        break missingId;
      }

      id = R.id.product_sale_removed_item_textview;
      TextView productSaleRemovedItemTextview = rootView.findViewById(R.id.product_sale_removed_item_textview);
      if (productSaleRemovedItemTextview == null) {
        break missingId;
      }

      id = R.id.product_sale_removed_textview;
      TextView productSaleRemovedTextview = rootView.findViewById(R.id.product_sale_removed_textview);
      if (productSaleRemovedTextview == null) {
        break missingId;
      }

      // The root itself fills this field, with no lookup and no update of id; if the root is not a
      // SwipeLayout, the cast throws ClassCastException here, after the earlier lookups have
      // already succeeded.
      SwipeLayout productSaleSwipeContainer = (SwipeLayout) rootView;

      id = R.id.product_sale_swipe_delete;
      RelativeLayout productSaleSwipeDelete = rootView.findViewById(R.id.product_sale_swipe_delete);
      if (productSaleSwipeDelete == null) {
        break missingId;
      }

      id = R.id.product_sale_swipe_hearticon;
      ImageView productSaleSwipeHearticon = rootView.findViewById(R.id.product_sale_swipe_hearticon);
      if (productSaleSwipeHearticon == null) {
        break missingId;
      }

      id = R.id.product_sale_swipe_inner_container;
      LinearLayout productSaleSwipeInnerContainer = rootView.findViewById(R.id.product_sale_swipe_inner_container);
      if (productSaleSwipeInnerContainer == null) {
        break missingId;
      }

      id = R.id.product_sale_swipe_trashicon;
      ImageView productSaleSwipeTrashicon = rootView.findViewById(R.id.product_sale_swipe_trashicon);
      if (productSaleSwipeTrashicon == null) {
        break missingId;
      }

      id = R.id.product_sale_swipe_wishlist;
      RelativeLayout productSaleSwipeWishlist = rootView.findViewById(R.id.product_sale_swipe_wishlist);
      if (productSaleSwipeWishlist == null) {
        break missingId;
      }

      id = R.id.product_sale_undo_textview;
      TextView productSaleUndoTextview = rootView.findViewById(R.id.product_sale_undo_textview);
      if (productSaleUndoTextview == null) {
        break missingId;
      }

      id = R.id.promo_eligible_lines_wrapper;
      LinearLayout promoEligibleLinesWrapper = rootView.findViewById(R.id.promo_eligible_lines_wrapper);
      if (promoEligibleLinesWrapper == null) {
        break missingId;
      }

      id = R.id.promo_eligible_sections_wrapper;
      LinearLayout promoEligibleSectionsWrapper = rootView.findViewById(R.id.promo_eligible_sections_wrapper);
      if (promoEligibleSectionsWrapper == null) {
        break missingId;
      }

      id = R.id.quantity_spinner;
      Spinner quantitySpinner = rootView.findViewById(R.id.quantity_spinner);
      if (quantitySpinner == null) {
        break missingId;
      }

      id = R.id.reshipped_msg;
      TextView reshippedMsg = rootView.findViewById(R.id.reshipped_msg);
      if (reshippedMsg == null) {
        break missingId;
      }

      id = com.iherc.R.id.shipping_saver_container;
      // Fetched as a plain View because it is only handed on to the nested binding, not used by
      // its own type.
      View shippingSaverContainer = rootView.findViewById(com.iherc.R.id.shipping_saver_container);
      if (shippingSaverContainer == null) {
        break missingId;
      }
      // The lookups of the container's children are delegated to the other binding's bind; this
      // call sits outside any catch, so anything it throws leaves this method directly and is not
      // turned into this method's message.
      ShippingSaverContainerSmallBinding binding_shippingSaverContainer = ShippingSaverContainerSmallBinding.bind(shippingSaverContainer);

      id = com.iherc.R.id.stock_status;
      TextView stockStatus = rootView.findViewById(com.iherc.R.id.stock_status);
      if (stockStatus == null) {
        break missingId;
      }

      id = R.id.store_logo;
      ImageView storeLogo = rootView.findViewById(R.id.store_logo);
      if (storeLogo == null) {
        break missingId;
      }

      id = R.id.surcharge_text;
      TextView surchargeText = rootView.findViewById(R.id.surcharge_text);
      if (surchargeText == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = rootView.findViewById(R.id.total_price);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.warning_msg_list;
      LinearLayout warningMsgList = rootView.findViewById(R.id.warning_msg_list);
      if (warningMsgList == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = rootView.findViewById(R.id.weight);
      if (weight == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView
      // parameter and is also passed as productSaleSwipeContainer, so both fields hold the same
      // object.
      return new ProductSaleListSwipeItemBinding((SwipeLayout) rootView, appliedDiscountsWrapper,
          discountLabelList, discountMsgList, discountPercentage, errorMsgList,
          flashdealCountdownText, itemPrice, itemStatus, originalPrice, overflowMenu, priceWrapper,
          prodInfoImg, productInfoItem, productInfoText, productNameWrapper,
          productSaleRemovedItemTextview, productSaleRemovedTextview, productSaleSwipeContainer,
          productSaleSwipeDelete, productSaleSwipeHearticon, productSaleSwipeInnerContainer,
          productSaleSwipeTrashicon, productSaleSwipeWishlist, productSaleUndoTextview,
          promoEligibleLinesWrapper, promoEligibleSectionsWrapper, quantitySpinner, reshippedMsg,
          binding_shippingSaverContainer, stockStatus, storeLogo, surchargeText, totalPrice,
          warningMsgList, weight);
    }
    // Turns the integer ID saved before the failed lookup into its full resource name through the
    // root's Resources; for example, a missing weight view yields a name of the form
    // package:id/weight.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException rather than an inflation exception, so
    // code that calls bind or inflate sees this type on failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
