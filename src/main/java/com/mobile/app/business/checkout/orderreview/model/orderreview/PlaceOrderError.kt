/*
 * Holds an error response that Gson parses: customer id, error code, message and status, all
 * optional strings that default to null.
 */
package com.mobile.app.business.checkout.orderreview.model.orderreview

import com.google.gson.annotations.SerializedName

data class PlaceOrderError(
    @SerializedName("customerId")
    val customerId: String? = null,
    @SerializedName("errorCode")
    val errorCode: String? = null,
    @SerializedName("errorMessage")
    val errorMessage: String? = null,
    @SerializedName("status")
    val status: String? = null
)
