/*
 * Gson model that pairs a discount message with a price, both kept as nullable strings.
 */
package com.mobile.app.business.checkout.orderreview.model.cart.getcart

import com.google.gson.annotations.SerializedName

data class DiscountMsgPriceLstItem(

	@field:SerializedName("price")
	val price: String? = null,

	@field:SerializedName("message")
	val message: String? = null
)
