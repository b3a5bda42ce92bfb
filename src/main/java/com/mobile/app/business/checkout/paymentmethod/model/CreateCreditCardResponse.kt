/*
 * Data holder for a nullable creditCardId and paymentId, both defaulting to null.
 */
package com.mobile.app.business.checkout.paymentmethod.model

data class CreateCreditCardResponse(
        val creditCardId: String? = null,
        val paymentId: String? = null
)
