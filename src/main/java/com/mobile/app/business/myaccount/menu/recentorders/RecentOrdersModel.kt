/*
 * Holds a recent-orders result, and every field is nullable, so callers must null-check each one.
 */
package com.mobile.app.business.myaccount.menu.recentorders

data class RecentOrdersModel(
    val count: Int?,
    val isMultipleStoreOrders: Boolean?,
    val isOrderNumberResult: Boolean?,
    val orderGroups: List<OrderGroup>?
)
