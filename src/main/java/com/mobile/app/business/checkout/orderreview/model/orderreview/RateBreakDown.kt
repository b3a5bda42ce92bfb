/*
 * Gson fills this rate breakdown from JSON, matching each property to the key in its
 * @SerializedName annotation. Every property is nullable and defaults to null, so keys missing
 * from the payload stay null.
 */
package com.mobile.app.business.checkout.orderreview.model.orderreview

import com.google.gson.annotations.SerializedName

data class RateBreakDown(

	@field:SerializedName("actualShippingCost")
	val actualShippingCost: Double? = null,

	@field:SerializedName("charges")
	val charges: List<ChargesItem>? = null,

	@field:SerializedName("productCharges")
	val productCharges: List<Any>? = null,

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
