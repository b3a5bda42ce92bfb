/*
 * Gives typed access to a receipt card with a ConstraintLayout root. It holds an image plus nine
 * text and layout references covering quantity, weight, product info, discounts and prices before
 * and after discount. inflate builds the tree from the layout resource and passes the root to
 * bind. bind resolves each required child by id in a fixed order and constructs the instance only
 * when all are present. The fields are final and never reassigned.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class ProductOrderReceiptCardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageProductInfo;

  @NonNull
  public final TextView labelProdQty;

  @NonNull
  public final ConstraintLayout productInfoItem;

  @NonNull
  public final TextView textDiscountsAppliedList;

  @NonNull
  public final TextView textIndividualPricePrediscount;

  @NonNull
  public final TextView textProdQty;

  @NonNull
  public final TextView textProductInfo;

  @NonNull
  public final TextView textTotalPricePostdiscount;

  @NonNull
  public final TextView textTotalPricePrediscount;

  @NonNull
  public final TextView textWeight;

  private ProductOrderReceiptCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageProductInfo, @NonNull TextView labelProdQty,
      @NonNull ConstraintLayout productInfoItem, @NonNull TextView textDiscountsAppliedList,
      @NonNull TextView textIndividualPricePrediscount, @NonNull TextView textProdQty,
      @NonNull TextView textProductInfo, @NonNull TextView textTotalPricePostdiscount,
      @NonNull TextView textTotalPricePrediscount, @NonNull TextView textWeight) {
    this.rootView = rootView;
    this.imageProductInfo = imageProductInfo;
    this.labelProdQty = labelProdQty;
    this.productInfoItem = productInfoItem;
    this.textDiscountsAppliedList = textDiscountsAppliedList;
    this.textIndividualPricePrediscount = textIndividualPricePrediscount;
    this.textProdQty = textProdQty;
    this.textProductInfo = textProductInfo;
    this.textTotalPricePostdiscount = textTotalPricePostdiscount;
    this.textTotalPricePrediscount = textTotalPricePrediscount;
    this.textWeight = textWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductOrderReceiptCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductOrderReceiptCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent set to false keeps the parent's layout parameters without
    // attaching. Attaching is then done explicitly, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.product_order_receipt_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductOrderReceiptCardViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every lookup sets id first, so a break reports the exact missing view. Later lookups are
    // skipped once one fails.
    missingId: {
      id = R.id.image_product_info;
      ImageView imageProductInfo = rootView.findViewById(id);
      if (imageProductInfo == null) {
        break missingId;
      }

      id = R.id.label_prod_qty;
      TextView labelProdQty = rootView.findViewById(id);
      if (labelProdQty == null) {
        break missingId;
      }

      // productInfoItem is the root cast to ConstraintLayout, with no lookup. A root of another
      // type throws ClassCastException here, before any text view is looked up.
      ConstraintLayout productInfoItem = (ConstraintLayout) rootView;

      id = R.id.text_discounts_applied_list;
      TextView textDiscountsAppliedList = rootView.findViewById(id);
      if (textDiscountsAppliedList == null) {
        break missingId;
      }

      id = R.id.text_individual_price_prediscount;
      TextView textIndividualPricePrediscount = rootView.findViewById(id);
      if (textIndividualPricePrediscount == null) {
        break missingId;
      }

      id = R.id.text_prod_qty;
      TextView textProdQty = rootView.findViewById(id);
      if (textProdQty == null) {
        break missingId;
      }

      id = R.id.text_product_info;
      TextView textProductInfo = rootView.findViewById(id);
      if (textProductInfo == null) {
        break missingId;
      }

      id = R.id.text_total_price_postdiscount;
      TextView textTotalPricePostdiscount = rootView.findViewById(id);
      if (textTotalPricePostdiscount == null) {
        break missingId;
      }

      id = R.id.text_total_price_prediscount;
      TextView textTotalPricePrediscount = rootView.findViewById(id);
      if (textTotalPricePrediscount == null) {
        break missingId;
      }

      id = R.id.text_weight;
      TextView textWeight = rootView.findViewById(id);
      if (textWeight == null) {
        break missingId;
      }

      // By this point all nine lookups have returned non-null views. Together with the root, they
      // fill the constructor arguments in declaration order.
      return new ProductOrderReceiptCardViewBinding((ConstraintLayout) rootView, imageProductInfo,
          labelProdQty, productInfoItem, textDiscountsAppliedList, textIndividualPricePrediscount,
          textProdQty, textProductInfo, textTotalPricePostdiscount, textTotalPricePrediscount,
          textWeight);
    }
    // This line is reached only through a break. id then holds the failed lookup, and
    // getResourceName turns it into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
