/*
 * Holds an order response's messages, order extensions, result id and status.
 */
package com.mobile.app.business.checkout.orderreview.model.orderreview

data class MapOrder(
	val messages: List<Any>,
    val orderExts: List<OrderExt>,
	val resultId: String,
	val status: Int
)
