/*
 * Binds the cart product card layout to typed fields: a ConstraintLayout root plus twenty-one
 * child references. These cover brand and name text, the image, prices, discount and promo
 * containers, an error list, a quantity spinner, remove and move-to-list actions, a separator and
 * the weight. inflate creates the view tree and passes its root to bind, which looks up every
 * child by id in a fixed order and stops at the first one that is absent. The stock-status child
 * is not kept as a raw view; it is wrapped in its own ProductCardStockStatusErrorItemBinding, so
 * callers reach it through that nested binding.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomDiscountLabelFlowLayout;

public final class CartProductCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout productCardAppliedDiscountsContainer;

  @NonNull
  public final TextView productCardBrandName;

  /**
   * Found by id from the root. findViewById also tests the root itself, so this can be the root or
   * a descendant, depending on where the id sits in the layout.
   */
  @NonNull
  public final ConstraintLayout productCardContainer;

  @NonNull
  public final CustomDiscountLabelFlowLayout productCardDiscountLabelList;

  @NonNull
  public final LinearLayout productCardDiscountMsgContainer;

  @NonNull
  public final TextView productCardDisplayName;

  /**
   * Only the RecyclerView reference is stored. No adapter or layout manager is set here, so the
   * caller must supply them.
   */
  @NonNull
  public final RecyclerView productCardErrors;

  @NonNull
  public final AppCompatImageView productCardImage;

  @NonNull
  public final TextView productCardItemPrice;

  @NonNull
  public final TextView productCardMoveToList;

  @NonNull
  public final TextView productCardOriginPrice;

  @NonNull
  public final ConstraintLayout productCardPriceContainer;

  @NonNull
  public final TextView productCardPriceOff;

  @NonNull
  public final LinearLayout productCardPromoEligibleContainer;

  @NonNull
  public final LinearLayout productCardPromoEligibleSectionsContainer;

  @NonNull
  public final Spinner productCardQuantitySpinner;

  @NonNull
  public final TextView productCardRemove;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View productCardSeparator;

  /**
   * Holds the nested binding built from the view with id product_card_stock_status, not that view
   * itself.
   */
  @NonNull
  public final ProductCardStockStatusErrorItemBinding productCardStockStatus;

  @NonNull
  public final TextView productCardTotalPrice;

  @NonNull
  public final TextView productCardWeight;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null as
   * the annotations state.
   */
  private CartProductCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout productCardAppliedDiscountsContainer,
      @NonNull TextView productCardBrandName, @NonNull ConstraintLayout productCardContainer,
      @NonNull CustomDiscountLabelFlowLayout productCardDiscountLabelList,
      @NonNull LinearLayout productCardDiscountMsgContainer,
      @NonNull TextView productCardDisplayName, @NonNull RecyclerView productCardErrors,
      @NonNull AppCompatImageView productCardImage, @NonNull TextView productCardItemPrice,
      @NonNull TextView productCardMoveToList, @NonNull TextView productCardOriginPrice,
      @NonNull ConstraintLayout productCardPriceContainer, @NonNull TextView productCardPriceOff,
      @NonNull LinearLayout productCardPromoEligibleContainer,
      @NonNull LinearLayout productCardPromoEligibleSectionsContainer,
      @NonNull Spinner productCardQuantitySpinner, @NonNull TextView productCardRemove,
      @NonNull View productCardSeparator,
      @NonNull ProductCardStockStatusErrorItemBinding productCardStockStatus,
      @NonNull TextView productCardTotalPrice, @NonNull TextView productCardWeight) {
    this.rootView = rootView;
    this.productCardAppliedDiscountsContainer = productCardAppliedDiscountsContainer;
    this.productCardBrandName = productCardBrandName;
    this.productCardContainer = productCardContainer;
    this.productCardDiscountLabelList = productCardDiscountLabelList;
    this.productCardDiscountMsgContainer = productCardDiscountMsgContainer;
    this.productCardDisplayName = productCardDisplayName;
    this.productCardErrors = productCardErrors;
    this.productCardImage = productCardImage;
    this.productCardItemPrice = productCardItemPrice;
    this.productCardMoveToList = productCardMoveToList;
    this.productCardOriginPrice = productCardOriginPrice;
    this.productCardPriceContainer = productCardPriceContainer;
    this.productCardPriceOff = productCardPriceOff;
    this.productCardPromoEligibleContainer = productCardPromoEligibleContainer;
    this.productCardPromoEligibleSectionsContainer = productCardPromoEligibleSectionsContainer;
    this.productCardQuantitySpinner = productCardQuantitySpinner;
    this.productCardRemove = productCardRemove;
    this.productCardSeparator = productCardSeparator;
    this.productCardStockStatus = productCardStockStatus;
    this.productCardTotalPrice = productCardTotalPrice;
    this.productCardWeight = productCardWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartProductCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the card's own root is returned for bind while the parent
    // still shapes its layout parameters. A true attachToParent then adds the card through
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.cart_product_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartProductCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores the id in id. On a null result the break jumps past the return,
    // leaving id at the failing view's id for the message below. If several views are absent, only
    // the first in this order is reported. For example, if both brand name and weight are missing,
    // the error names product_card_brand_name.
    missingId: {
      id = com.iherc.R.id.product_card_applied_discounts_container;
      LinearLayout productCardAppliedDiscountsContainer = rootView.findViewById(id);
      if (productCardAppliedDiscountsContainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.product_card_brand_name;
      TextView productCardBrandName = rootView.findViewById(id);
      if (productCardBrandName == null) {
        break missingId;
      }

      id = R.id.product_card_container;
      ConstraintLayout productCardContainer = rootView.findViewById(id);
      if (productCardContainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.product_card_discount_label_list;
      CustomDiscountLabelFlowLayout productCardDiscountLabelList = rootView.findViewById(id);
      if (productCardDiscountLabelList == null) {
        break missingId;
      }

      id = com.iherc.R.id.product_card_discount_msg_container;
      LinearLayout productCardDiscountMsgContainer = rootView.findViewById(id);
      if (productCardDiscountMsgContainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.product_card_display_name;
      TextView productCardDisplayName = rootView.findViewById(id);
      if (productCardDisplayName == null) {
        break missingId;
      }

      id = com.iherc.R.id.product_card_errors;
      RecyclerView productCardErrors = rootView.findViewById(id);
      if (productCardErrors == null) {
        break missingId;
      }

      id = com.iherc.R.id.product_card_image;
      AppCompatImageView productCardImage = rootView.findViewById(id);
      if (productCardImage == null) {
        break missingId;
      }

      id = com.iherc.R.id.product_card_item_price;
      TextView productCardItemPrice = rootView.findViewById(id);
      if (productCardItemPrice == null) {
        break missingId;
      }

      id = com.iherc.R.id.product_card_move_to_list;
      TextView productCardMoveToList = rootView.findViewById(id);
      if (productCardMoveToList == null) {
        break missingId;
      }

      id = com.iherc.R.id.product_card_origin_price;
      TextView productCardOriginPrice = rootView.findViewById(id);
      if (productCardOriginPrice == null) {
        break missingId;
      }

      id = R.id.product_card_price_container;
      ConstraintLayout productCardPriceContainer = rootView.findViewById(id);
      if (productCardPriceContainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.product_card_price_off;
      TextView productCardPriceOff = rootView.findViewById(id);
      if (productCardPriceOff == null) {
        break missingId;
      }

      id = com.iherc.R.id.product_card_promo_eligible_container;
      LinearLayout productCardPromoEligibleContainer = rootView.findViewById(id);
      if (productCardPromoEligibleContainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.product_card_promo_eligible_sections_container;
      LinearLayout productCardPromoEligibleSectionsContainer = rootView.findViewById(id);
      if (productCardPromoEligibleSectionsContainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.product_card_quantity_spinner;
      Spinner productCardQuantitySpinner = rootView.findViewById(id);
      if (productCardQuantitySpinner == null) {
        break missingId;
      }

      id = com.iherc.R.id.product_card_remove;
      TextView productCardRemove = rootView.findViewById(id);
      if (productCardRemove == null) {
        break missingId;
      }

      // The separator is looked up as a View, so any view type with this id satisfies the lookup.
      id = R.id.product_card_separator;
      View productCardSeparator = rootView.findViewById(id);
      if (productCardSeparator == null) {
        break missingId;
      }

      id = com.iherc.R.id.product_card_stock_status;
      // Looked up as a plain View because it is passed straight to the nested binding.
      View productCardStockStatus = rootView.findViewById(id);
      if (productCardStockStatus == null) {
        break missingId;
      }
      // The nested bind runs before the total price and weight lookups, so anything it throws
      // surfaces before those two are checked. The raw view is not stored.
      ProductCardStockStatusErrorItemBinding binding_productCardStockStatus = ProductCardStockStatusErrorItemBinding.bind(productCardStockStatus);

      id = com.iherc.R.id.product_card_total_price;
      TextView productCardTotalPrice = rootView.findViewById(id);
      if (productCardTotalPrice == null) {
        break missingId;
      }

      id = com.iherc.R.id.product_card_weight;
      TextView productCardWeight = rootView.findViewById(id);
      if (productCardWeight == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed, so a different root
      // type throws ClassCastException here.
      return new CartProductCardBinding((ConstraintLayout) rootView,
          productCardAppliedDiscountsContainer, productCardBrandName, productCardContainer,
          productCardDiscountLabelList, productCardDiscountMsgContainer, productCardDisplayName,
          productCardErrors, productCardImage, productCardItemPrice, productCardMoveToList,
          productCardOriginPrice, productCardPriceContainer, productCardPriceOff,
          productCardPromoEligibleContainer, productCardPromoEligibleSectionsContainer,
          productCardQuantitySpinner, productCardRemove, productCardSeparator,
          binding_productCardStockStatus, productCardTotalPrice, productCardWeight);
    }
    // Reached only through a break. getResourceName converts the stored numeric id into its
    // package:type/entry form, which goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
