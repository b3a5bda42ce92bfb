/*
 * Request body for CartService.deleteItems, with the given ids sent as lineItems.
 */
package com.mobile.app.business.cart.model

data class DeleteOutOfStockRequest(
    val lineItems: List<Int>,
)
