/*
 * Carries a cost breakdown of shipping, charges, discount and profit deserialised by Gson, with
 * each property nullable and null when its key is absent.
 */
package com.mobile.app.business.checkout.orderreview.model.placeorder

import com.google.gson.annotations.SerializedName
import com.mobile.app.business.checkout.orderreview.model.orderreview.ChargesItem

/**
 * Because productCharges is typed List<Any?>, Gson fills it with generic values such as maps or
 * numbers, while charges binds each element to ChargesItem.
 */
data class RateBreakDown(

    @field:SerializedName("actualShippingCost")
    val actualShippingCost: Double? = null,

    @field:SerializedName("charges")
    val charges: List<ChargesItem?>? = null,

    @field:SerializedName("productCharges")
    val productCharges: List<Any?>? = null,

    @field:SerializedName("shippingAllowanceCredit")
    val shippingAllowanceCredit: Double? = null,

    @field:SerializedName("orderShippingCost")
    val orderShippingCost: Double? = null,

    @field:SerializedName("discount")
    val discount: Double? = null,

    @field:SerializedName("costPerTransactionalUnit")
    val costPerTransactionalUnit: Double? = null,

    @field:SerializedName("totalProductCharges")
    val totalProductCharges: Double? = null,

    @field:SerializedName("profit")
    val profit: Double? = null
)
