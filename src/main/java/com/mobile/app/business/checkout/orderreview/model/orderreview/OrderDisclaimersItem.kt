/*
 * Holds one disclaimer entry that Gson reads from JSON: an optional tooltip title, tooltip message
 * and message, each defaulting to null.
 */
package com.mobile.app.business.checkout.orderreview.model.orderreview

import com.google.gson.annotations.SerializedName

data class OrderDisclaimersItem(

    @SerializedName("toolTipTitle")
    val toolTipTitle: String? = null,

    @SerializedName("toolTipMessage")
    val toolTipMessage: String? = null,

    @SerializedName("message")
    val message: String? = null
)
