/*
 * Gson-mapped cart warning: a message plus an optional label and message, each null when its JSON
 * key is absent.
 */
package com.mobile.app.business.checkout.orderreview.model.cart.getcart

import com.google.gson.annotations.SerializedName

data class WarningItem(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("optionalLabel")
    val optionalLabel: String? = null,
    @SerializedName("optionalMessage")
    val optionalMessage: String? = null
)
