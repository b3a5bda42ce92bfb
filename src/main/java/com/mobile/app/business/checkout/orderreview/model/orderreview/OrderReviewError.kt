/*
 * Carries one optional error code that Gson reads from JSON.
 */
package com.mobile.app.business.checkout.orderreview.model.orderreview

import com.google.gson.annotations.SerializedName

data class OrderReviewError(
    @SerializedName("errorCode")
    val errorCode: String? = null
)
