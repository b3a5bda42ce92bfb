package com.melvovan.models.checkout

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The payment method of an order receipt: card type, last digits, expiry and the card image.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PaymentMethod(
    val accountType: String? = null,
    val accountDigits: String? = null,
    val expirationDate: String? = null,
    val imageUrl: String? = null
)
