/*
 * Describes one discount entry that Gson maps from JSON keys matching the property names, so any
 * key the JSON lacks leaves its field null.
 */
package com.mobile.app.business.checkout.orderreview.model.orderreview

import com.google.gson.annotations.SerializedName

/**
 * The amount is kept as text rather than a number, and the level and type stay raw Int codes.
 */
data class OrderDiscountListItem(

    @SerializedName("discountLevel")
    val discountLevel: Int? = null,

    @SerializedName("amount")
    val amount: String? = null,

    @SerializedName("discountType")
    val discountType: Int? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("couponCode")
    val couponCode: String? = null
)
