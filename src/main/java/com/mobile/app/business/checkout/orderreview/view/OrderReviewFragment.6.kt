package com.mobile.app.business.checkout.orderreview.view

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.melvovan.R
import com.melvovan.util.ImageLoadHolder
import com.melvovan.util.checkIfZero
import com.melvovan.util.primaryColor
import com.mobile.app.business.checkout.orderreview.model.orderreview.OrderReviewModel
import com.mobile.app.business.checkout.orderreview.model.orderreview.ShippingMethodInterface
import com.mobile.app.business.checkout.paymentmethod.model.CreditCardsItem
import com.mobile.app.util.parseDate
import kotlinx.android.synthetic.main.fragment_order_review.*
import kotlinx.android.synthetic.main.layout_order_review_payment_method.view.*
import kotlinx.android.synthetic.main.layout_order_review_shipping_method.view.*

class OrderReviewFragment : BaseNetworkErrorFragment(),
    CartProductsPreviewAdapter.CheckoutCartProductsPreviewCallback {

    private var isSplitShipment = false
    private var isShippingMethodSelected = false

    private var mOrderReviewModel: OrderReviewModel? = null

    private var paymentType: PaymentType? = null

    private var orderShippingAddressId: String? = null

    private fun updateShippingMethodView(shippingMethod: ShippingMethodInterface?, total: String?) {
        // Recorded before branching so a null method also clears the flag.
        isShippingMethodSelected = shippingMethod != null
        if (shippingMethod != null) {
            enableShippingMethod()
            if(isSplitShipment){
                // A split shipment gets one fixed message instead of a date range, since the parts
                // may arrive at different times.
                orderreview_panel_shippingmethod.orderreview_shippingmethod_estimateddelivery.text = getString(R.string.order_shipped_in_multiple_ext)
            } else {
                // The estimated delivery is shown only when both ends of the range are present
                arrayOf(shippingMethod.methodOrderDeliveryRangeFrom, shippingMethod.methodOrderDeliveryRangeTo)
                        .filter { date -> !date.isNullOrEmpty() }
                        .takeIf { it.size == 2 }
                        ?.apply {

                            val estimatedDateFrom = shippingMethod.methodOrderDeliveryRangeFrom.parseDate()
                            val estimatedDateTo = shippingMethod.methodOrderDeliveryRangeTo.parseDate()

                            // When both dates parse to the same value, a single date is shown
                            // rather than "X - X"; a date that fails to parse shows as blank.
                            if (estimatedDateFrom == estimatedDateTo) {
                                orderreview_panel_shippingmethod.orderreview_shippingmethod_estimateddelivery.text = "${getString(R.string.est_delivery)} ${estimatedDateFrom ?: ""}"
                            } else {
                                orderreview_panel_shippingmethod.orderreview_shippingmethod_estimateddelivery.text = "${getString(R.string.est_delivery)} ${estimatedDateFrom ?: ""} - ${estimatedDateTo ?: ""}"
                            }

                        }
            }

            if (total != null && total.checkIfZero()) {
                // With no context the free-shipping branch updates nothing, so the previous name,
                // price and badge stay on screen.
                context?.let { context ->
                    val defaultText = "${shippingMethod.methodServiceDisplayName ?: ""} - ${context.getString(R.string.free)}"
                    val fields = SpannableStringBuilder(defaultText)
                    // Colours only the trailing "free" text: for "Standard - Free" (15 chars) the
                    // span covers 11 to 15, so the offset must track that suffix if the format
                    // changes.
                    fields.setSpan(ForegroundColorSpan(orderreview_panel_shippingmethod.orderreview_shippingmethod_nameprice.primaryColor()), defaultText.length - context.getString(R.string.free).length, defaultText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

                    orderreview_panel_shippingmethod.orderreview_shippingmethod_nameprice.text = fields
                    orderreview_panel_shippingmethod.shipping_method_item_free_shipping.visibility = View.VISIBLE
                    orderreview_panel_shippingmethod.shipping_method_item_free_shipping.text = context.getString(R.string.free_shipping)
                }
            } else {
                orderreview_panel_shippingmethod.shipping_method_item_free_shipping.visibility = View.GONE
                orderreview_panel_shippingmethod.orderreview_shippingmethod_nameprice.text = "${shippingMethod.methodServiceDisplayName} - ${total ?: ""}"
            }
            ImageLoadHolder.getInstance().loadImageWithoutPlaceHolder(activity, shippingMethod.logoUrl, orderreview_panel_shippingmethod.orderreview_image_shippingmethodicon)

            orderreview_panel_shippingmethod.orderreview_container_shippingmethodempty.visibility = View.GONE
            orderreview_panel_shippingmethod.orderreview_container_shippingmethod.visibility = View.VISIBLE
        } else {
            orderreview_panel_shippingmethod.orderreview_container_shippingmethodempty.visibility = View.VISIBLE
            orderreview_panel_shippingmethod.orderreview_container_shippingmethod.visibility = View.GONE
        }
    }

    internal fun updatePaymentMethodView() {
        // Branch order matters: cash on delivery returns first and leaves the panel as it is, then
        // pickup without a pickup address, then a missing shipping address.
        when {
            isCod()  -> {
                return
            }
            // Clears the chosen method as well as disabling, so nothing invalid for pickup stays
            // shown.
            isPickupService() && !isPickupAddress() -> {
                updateEmptyPaymentMethodView()
                disablePaymentMethod()
            }
            // Disables but keeps whatever was shown until an address exists.
            orderShippingAddressId.isNullOrBlank() -> disablePaymentMethod()
            else -> {
                enablePaymentMethod()
                paymentType?.run {
                    updatePaymentMethodView()
                } ?: updateEmptyPaymentMethodView()
            }
        }
    }

    private fun updateEmptyPaymentMethodView() {
        orderreview_panel_paymentmethod.orderreview_container_paymentmethodempty.visibility = View.VISIBLE
        orderreview_panel_paymentmethod.orderreview_container_paymentmethod.visibility = View.GONE
    }

    private fun updatePaymentMethodCod() {
        // Cash on delivery is fixed by the shipping choice, so the panel is not selectable.
        disablePaymentMethod()
        orderreview_panel_paymentmethod.orderreview_paymentmethod_defaultcardlabel.visibility = View.GONE
        orderreview_panel_paymentmethod.orderreview_paymentmethod_name.text =  getString(R.string.cash_on_delivery)
        orderreview_panel_paymentmethod.orderreview_paymentmethod_numberexpiration.visibility = View.VISIBLE
        orderreview_panel_paymentmethod.orderreview_paymentmethod_numberexpiration.text = getString(R.string.cash_on_delivery_desc)
        orderreview_panel_paymentmethod.orderreview_container_paymentmethodempty.visibility = View.GONE
        orderreview_panel_paymentmethod.orderreview_container_paymentmethod.visibility = View.VISIBLE
        // The card image is hidden and the shipping method's logo fills the icon slot instead.
        orderreview_panel_paymentmethod.orderreview_image_paymentmethod.visibility  = View.GONE
        ImageLoadHolder.getInstance().loadImageWithoutPlaceHolder(context, mOrderReviewModel?.shippingMethod?.logoFullyQualifiedURL, orderreview_panel_paymentmethod.orderreview_image_paymentmethodicon)
    }

    fun updatePaymentMethodCreditCard(info: CreditCardsItem?) {
        // This service with card payment always shows the empty panel, whatever card is passed.
        if(isCERIService() && paymentType is CreditCardPay) {
            updateEmptyPaymentMethodView()
            return
        }

        // A card without an id counts as no card.
        if (info != null && info.creditCardId != null) {
            enablePaymentMethod()
            orderreview_panel_paymentmethod.orderreview_paymentmethod_name.text = info.displayName
            (
                    "\u2022\u2022\u2022\u2022 " +
                            "${info.cardDigits}" +
                            "  ${getString(R.string.exp_cc)}: ${info.expirationMonth}/${info.expirationYear}")
                    .apply {
                        // Reads as "•••• <digits>  <expiry label>: <month>/<year>".
                        orderreview_panel_paymentmethod.orderreview_paymentmethod_numberexpiration.text = this
                    }
            orderreview_panel_paymentmethod.orderreview_paymentmethod_numberexpiration.visibility = View.VISIBLE

            orderreview_panel_paymentmethod.orderreview_container_paymentmethodempty.visibility = View.GONE
            orderreview_panel_paymentmethod.orderreview_container_paymentmethod.visibility = View.VISIBLE
            orderreview_panel_paymentmethod.orderreview_image_paymentmethod.visibility  = View.VISIBLE
            updateCreditCardLogo(info)
        } else {
            updateEmptyPaymentMethodView()
        }
    }
}
