/*
 * Describes one product line in an order, with its prices, quantity, status, image and the
 * discounts applied to it.
 */
package com.mobile.app.business.myaccount.menu.recentorders

/**
 * Every field is nullable, and reShippedOrderNumber is typed Any?, so its type must be checked
 * before use.
 */
data class LineItem(
    val adjustedTotal: Double?,
    val discountsApplied: List<DiscountsApplied>?,
    val displayName: String?,
    val itemLevelDiscountsTotal: Double?,
    val partNumber: String?,
    val productId: String?,
    val quantity: Int?,
    val reShippedOrderNumber: Any?,
    val retailPrice: Double?,
    val shippingWeight: Double?,
    val status: String?,
    val storeId: Int?,
    val unitPrice: Double?,
    val productImageUrl: String?
)
