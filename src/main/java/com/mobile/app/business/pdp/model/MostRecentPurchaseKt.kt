/*
 * Groups optional purchase details, keeping the purchase date as both a raw and a formatted
 * string.
 */
package com.mobile.app.business.pdp.model

data class MostRecentPurchaseKt(

	val hasReview: Boolean? = null,

	val orderNumber: String? = null,

	val pid: String? = null,

	val purchaseDate: String? = null,

	val purchaseDateFormatted: String? = null
)
