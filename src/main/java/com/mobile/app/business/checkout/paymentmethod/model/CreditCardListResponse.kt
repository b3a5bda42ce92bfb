/*
 * Wraps a nullable list of CreditCardsItem that Gson reads from the creditCards key.
 */
package com.mobile.app.business.checkout.paymentmethod.model

import com.google.gson.annotations.SerializedName

data class CreditCardListResponse(
    @SerializedName("creditCards")
    val creditCards: List<CreditCardsItem>? = null
)
