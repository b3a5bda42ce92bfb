/*
 * Mutable model for one recent order. Every property is a nullable var that defaults to null, so
 * an instance can be created empty and filled in field by field.
 */
package com.mobile.app.business.myaccount.menu.recentorders

import java.util.Date

data class RecentOrderItemModel(
        var orderNumber: String? = null,
        var orderDate: Date? = null,
        var updatedDeliveryDate: Date? = null,
        var orderStatus: Int? = null,
        var orderStatusDisplay: String? = null,
        var trackingUrl: String? = null,
        var trackingNumber: String? = null,
        var countryCode: String? = null,
        var imageUrls: MutableList<String?>? = null,
        var pids: MutableList<String?>? = null
)
