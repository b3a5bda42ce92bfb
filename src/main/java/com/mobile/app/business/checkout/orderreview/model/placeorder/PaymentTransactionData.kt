/*
 * Carries payment transaction details deserialised by Gson; each property defaults to null when
 * its JSON key is missing.
 */
package com.mobile.app.business.checkout.orderreview.model.placeorder

import com.google.gson.annotations.SerializedName

data class PaymentTransactionData(

    @field:SerializedName("actionType")
    val actionType: Any? = null,

    @field:SerializedName("url")
    val url: String? = null,

    @field:SerializedName("transactionId")
    val transactionId: String? = null
)
