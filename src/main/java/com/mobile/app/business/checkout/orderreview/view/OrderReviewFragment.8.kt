package com.mobile.app.business.checkout.orderreview.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.melvovan.R
import com.melvovan.util.Utils
import com.melvovan.util.checkIfZero
import com.melvovan.util.primaryColor
import com.mobile.app.business.checkout.orderreview.model.orderreview.OrderReviewModel

class OrderReviewFragment : BaseNetworkErrorFragment(),
    CartProductsPreviewAdapter.CheckoutCartProductsPreviewCallback {

    /**
     * Null until the first non-null response reaches updateOrderSummaryView; a later null response
     * keeps the old value.
     */
    private var rawTotal: String? = null

    /**
     * Requires the fragment's view to exist, since every lookup goes through view!!. A null
     * response leaves all rows as the previous call set them, while still showing the panel when
     * toShowOrderSummary() allows it.
     */
    private fun updateOrderSummaryView(orderReviewResponse: OrderReviewModel?) {


        if (toShowOrderSummary()) {
            view!!
                .findViewById<View>(R.id.orderreview_panel_ordersummary).visibility =
                View.VISIBLE
            if (orderReviewResponse != null) {
                rawTotal = orderReviewResponse.rawTotal.toString()
                view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                    .findViewById<TextView>(R.id.orderreview_ordervalue_value).text =
                    orderReviewResponse.subtotal
                view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                    .findViewById<TextView>(R.id.orderreview_subtotal_value)
                    .text = orderReviewResponse.adjustedSubtotal

                showDutyAndTaxSection(orderReviewResponse)

                view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                    .findViewById<TextView>(R.id.orderreview_rewardscredit_value)
                    .text = orderReviewResponse.rewardCreditApplied

                // A null shippingTotal leaves the shipping row's text and color from the previous
                // call. Both branches need a context, so nothing changes while the fragment is
                // detached.
                orderReviewResponse.shippingTotal?.let { it ->
                    when (it.checkIfZero()) {
                        // A zero amount shows the "free" string in the primary color instead of
                        // the amount.
                        true -> context?.let { context ->
                            view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                                .findViewById<TextView>(R.id.orderreview_shipping_value)
                                .setText(context.getString(R.string.free))

                            view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                                .findViewById<TextView>(R.id.orderreview_shipping_value)
                                .setTextColor(
                                    view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                                        .findViewById<TextView>(R.id.orderreview_shipping_value)
                                        .primaryColor()
                                )
                        }

                        // The color must be reset here, or a row that once showed "free" would
                        // keep the primary color after the amount becomes non-zero.
                        false -> {
                            context?.let { context ->
                                view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                                    .findViewById<TextView>(R.id.orderreview_shipping_value)
                                    .setText(orderReviewResponse.shippingTotal)

                                view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                                    .findViewById<TextView>(R.id.orderreview_shipping_value)
                                    .setTextColor(
                                        Utils.getColor(
                                            context,
                                            R.color.black
                                        )
                                    )
                            }
                        }
                    }
                }

                // Written even when showSavings is false; the container holding it is then hidden.
                view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                    .findViewById<TextView>(R.id.orderreview_savings_value)
                    .text = orderReviewResponse.discountTotal

                //Each discount row is shown only when its amount is present and non-zero
                val showProductDiscounts: Boolean = !(orderReviewResponse.formattedProductDiscountsTotal.isNullOrBlank()) && !orderReviewResponse.formattedProductDiscountsTotal.checkIfZero()
                val showToDisplayPromoDiscounts: Boolean = !(orderReviewResponse.formattedManualPromoDiscountsTotal.isNullOrBlank()) && !orderReviewResponse.formattedManualPromoDiscountsTotal.checkIfZero()
                val showRewardsDiscount: Boolean = !(orderReviewResponse.formattedRewardsDiscountsTotal.isNullOrBlank()) && !orderReviewResponse.formattedRewardsDiscountsTotal.checkIfZero()
                // This one flag drives the separator, the arrow, the savings container and the
                // order value container together.
                val showSavings: Boolean = !(orderReviewResponse.discountTotal.isNullOrBlank()) && !orderReviewResponse.discountTotal.checkIfZero()

                // Only the first discount whose discountType equals 50 supplies the code. A null
                // list, null entries or no match give null, which drops the suffix from the promo
                // label.
                val promoCode = orderReviewResponse.orderDiscountList?.firstOrNull {
                    it?.discountType == 50
                }?.couponCode

                // Each discount group is set to VISIBLE or GONE on every call, so a row shown for
                // an earlier response disappears once its amount turns zero or blank.
                if (showProductDiscounts) {
                    view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                        .findViewById<TextView>(R.id.orderreview_productdiscounts_value)
                        .text = orderReviewResponse.formattedProductDiscountsTotal
                    view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                        .findViewById<Group>(R.id.orderreview_productdiscounts_group).visibility =
                        View.VISIBLE
                } else {
                    view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                        .findViewById<Group>(R.id.orderreview_productdiscounts_group).visibility =
                        View.GONE
                }
                if (showToDisplayPromoDiscounts) {
                    // For a code SAVE10 the label reads the promo_discounts string followed by
                    // ":SAVE10". A blank code adds nothing, and the label is rebuilt on every call
                    // so an earlier code never lingers.
                    val promoLabel = if (promoCode.isNullOrBlank()) "" else ":${promoCode}"
                    view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                        .findViewById<TextView>(R.id.orderreview_promodiscounts_label).text =
                        getString(R.string.promo_discounts) + promoLabel

                    view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                        .findViewById<TextView>(R.id.orderreview_promodiscounts_value)
                        .text = orderReviewResponse.formattedManualPromoDiscountsTotal

                    view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                        .findViewById<Group>(R.id.orderreview_promodiscounts_group).visibility =
                        View.VISIBLE
                } else {
                    view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                        .findViewById<Group>(R.id.orderreview_promodiscounts_group).visibility =
                        View.GONE
                }
                if (showRewardsDiscount) {
                    view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                        .findViewById<TextView>(R.id.orderreview_rewardsdiscounts_value)
                        .text = orderReviewResponse.formattedRewardsDiscountsTotal
                    view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                        .findViewById<Group>(R.id.orderreview_rewardsdiscounts_group).visibility =
                        View.VISIBLE
                } else {
                    view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                        .findViewById<Group>(R.id.orderreview_rewardsdiscounts_group).visibility =
                        View.GONE
                }
                if (showSavings) {
                    view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                        .findViewById<View>(R.id.orderreview_savings_separator).visibility =
                        View.VISIBLE
                    view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                        .findViewById<ImageView>(R.id.orderreview_savings_arrow).visibility =
                        View.VISIBLE
                    view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                        .findViewById<ConstraintLayout>(R.id.orderreview_savings_container).visibility =
                        View.VISIBLE
                    // Kept in step with the container's visibility, so the savings container is
                    // disabled whenever it is hidden.
                    view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                        .findViewById<ConstraintLayout>(R.id.orderreview_savings_container).isEnabled =
                        true
                    // The order value row appears only when there are savings to set against it.
                    view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                        .findViewById<ConstraintLayout>(R.id.orderreview_order_value_container).visibility =
                        View.VISIBLE

                } else {
                    view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                        .findViewById<View>(R.id.orderreview_savings_separator).visibility =
                        View.GONE
                    view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                        .findViewById<ImageView>(R.id.orderreview_savings_arrow).visibility =
                        View.GONE
                    view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                        .findViewById<ConstraintLayout>(R.id.orderreview_savings_container).visibility =
                        View.GONE
                    view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                        .findViewById<ConstraintLayout>(R.id.orderreview_savings_container).isEnabled =
                        false
                    view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                        .findViewById<ConstraintLayout>(R.id.orderreview_order_value_container).visibility =
                        View.GONE
                }
                view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                    .findViewById<TextView>(R.id.orderreview_order_total_value)
                    .text = orderReviewResponse.total

                view!!.findViewById<View>(R.id.orderreview_panel_ordersummary).visibility =
                    View.VISIBLE
            }
        } else {
            // Hidden regardless of the response; none of the rows are updated on this path.
            view!!.findViewById<View>(R.id.orderreview_panel_ordersummary).visibility =
                View.GONE
        }
    }

}
