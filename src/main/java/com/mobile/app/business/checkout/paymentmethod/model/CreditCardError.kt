/*
 * Holds two non-null string lists, for billingAddressId and creditCardPatchRequest.
 */
package com.mobile.app.business.checkout.paymentmethod.model

data class CreditCardError(
    val billingAddressId: List<String>,
    val creditCardPatchRequest: List<String>
)
