/*
 * Immutable value for one order number with its sub-orders, total, currency and dates; every field
 * is nullable, and three are typed Any?, so readers must check or cast them.
 */
package com.mobile.app.business.myaccount.menu.recentorders

import java.util.Date

data class OrderGroup(
        val canCreateRma: Boolean?,
        val dateLastShipped: Any?,
        val fullRmaList: Any?,
        val isOrderEligibleToCancel: Boolean?,
        val localCurrencyCode: String?,
        val orderDate: Date?,
        val orderNumber: String?,
        val orderTotal: Double?,
        val orders: List<Order>?,
        val rmaList: Any?,
        val storeId: Int?,
        val updatedDeliveryDate: Date?
)
