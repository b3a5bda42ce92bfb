/*
 * Links a card's bin, last four digits and id to a shipping address id, and every field defaults
 * to null.
 */
package com.mobile.app.business.checkout.paymentmethod.model

data class CreditCardShippingAddress(
        var cardBin: String? = null,
        var lastFourDigits: String? = null,
        var creditCardId: String? = null,
        var shippingAddressId: String? = null
)
