/*
 * Gson model for one discount label: its text, message, background colour string and numeric type,
 * each null when missing.
 */
package com.mobile.app.business.checkout.orderreview.model.cart.getcart

import com.google.gson.annotations.SerializedName

data class DiscountLabelListItem(

	@field:SerializedName("backgroundColor")
	val backgroundColor: String? = null,

	@field:SerializedName("discountLabelType")
	val discountLabelType: Int? = null,

	@field:SerializedName("label")
	val label: String? = null,

	@field:SerializedName("message")
	val message: String? = null
)
