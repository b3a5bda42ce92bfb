/*
 * Holds fourteen optional order-placement values as one immutable data class; every field is
 * nullable and defaults to null, so callers set only what applies through named arguments, and
 * equals, hashCode and copy cover all fields.
 */
package com.mobile.app.business.checkout.orderreview.model.orderreview

data class PlaceOrderModel(
        val accountType: String? = null,
        val billingAddressId: String? = null,
        val boxberryInfoId: String? = null,
        val creditCardId: String? = null,
        val expectedOrderTotal: String? = null,
        val externalAffiliate: String? = null,
        val externalPaymentType: Int? = null,
        val hostUrl: String? = null,
        val sendProductReview: Boolean? = null,
        val shippingAddressId: String? = null,
        val shippingServiceId: String? = null,
        val dalsaLioId: String? = null,
        val browserInfo: String? = null,
        val paymentAccountId: String? = null
)
