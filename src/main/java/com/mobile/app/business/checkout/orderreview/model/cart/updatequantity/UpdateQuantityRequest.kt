/*
 * Pairs a product id with a quantity for Gson; by default, Gson leaves null fields out.
 */
package com.mobile.app.business.checkout.orderreview.model.cart.updatequantity

import com.google.gson.annotations.SerializedName

data class UpdateQuantityRequest(

	@field:SerializedName("pid")
	val pid: Int? = null,

	@field:SerializedName("qty")
	val qty: Int? = null
)
