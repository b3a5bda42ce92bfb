/*
 * Gson-mapped discount label: background colour, numeric label type, text and message, each null
 * when its JSON key is missing.
 */
package com.mobile.app.business.checkout.orderreview.model.cart.updatequantity

import com.google.gson.annotations.SerializedName

data class DiscountLabelListItem(
    @SerializedName("backgroundColor")
    val backgroundColor: String? = null,
    @SerializedName("discountLabelType")
    val discountLabelType: Int? = null,
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("message")
    val message: String? = null
)
