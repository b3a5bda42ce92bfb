/*
 * Binds the eight fields of a receipt row's holder: the image, name, weight, quantity, unit price,
 * totals before and after discount, and the list of discounts applied. The only constructor needs
 * both the holder and the row view to search. unbind sets every field to null and works once.
 */
package com.melvovan.customview.checkout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;

/**
 * Binds the product row views of an order receipt line.
 */
public final class OrderReceiptProductAdapter$ViewHolder_ViewBinding implements Unbinder {

    private OrderReceiptProductAdapter.ViewHolder target;

    public OrderReceiptProductAdapter$ViewHolder_ViewBinding(OrderReceiptProductAdapter.ViewHolder target, View source) {
        this.target = target;

        // The lookups run in order and each throws if its id is missing or has the wrong type, so
        // a layout without text_weight fails there, before the later fields are set.
        target.mProductImageView = Utils.findRequiredViewAsType(source, R.id.image_product_info, "field 'mProductImageView'", ImageView.class);
        target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.text_product_info, "field 'mNameTextView'", TextView.class);
        target.mWeightTextView = Utils.findRequiredViewAsType(source, R.id.text_weight, "field 'mWeightTextView'", TextView.class);
        target.mPrediscountTotal = Utils.findRequiredViewAsType(source, R.id.text_total_price_prediscount, "field 'mPrediscountTotal'", TextView.class);
        target.mDiscountsApplied = Utils.findRequiredViewAsType(source, R.id.text_discounts_applied_list, "field 'mDiscountsApplied'", TextView.class);
        target.mPostDiscountTotal = Utils.findRequiredViewAsType(source, R.id.text_total_price_postdiscount, "field 'mPostDiscountTotal'", TextView.class);
        target.mIndividualPrice = Utils.findRequiredViewAsType(source, R.id.text_individual_price_prediscount, "field 'mIndividualPrice'", TextView.class);
        target.mProductQuantityTextView = Utils.findRequiredViewAsType(source, R.id.text_prod_qty, "field 'mProductQuantityTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderReceiptProductAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw rather than silently null the fields
        // again.
        this.target = null;

        // Nulling drops the holder's references to the row's views.
        target.mProductImageView = null;
        target.mNameTextView = null;
        target.mWeightTextView = null;
        target.mPrediscountTotal = null;
        target.mDiscountsApplied = null;
        target.mPostDiscountTotal = null;
        target.mIndividualPrice = null;
        target.mProductQuantityTextView = null;
    }
}
