/*
 * Carries a nullable cardNumber string list, bound by Jackson to the cardNumber key, defaulting to
 * null.
 */
package com.mobile.app.business.checkout.paymentmethod.model

import com.fasterxml.jackson.annotation.JsonProperty

data class CreateCreditCardError(
    @field:JsonProperty("cardNumber")
    val cardNumber: List<String>? = null
)
