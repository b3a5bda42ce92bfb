/*
 * Gson model holding a flash deal's end time as both a Unix timestamp string and a date string.
 */
package com.mobile.app.business.checkout.orderreview.model.cart.getcart

import com.google.gson.annotations.SerializedName

data class FlashDeal(

	@field:SerializedName("endDateUnixTimeStamp")
	val endDateUnixTimeStamp: String? = null,

	@field:SerializedName("endDate")
	val endDate: String? = null
)
