/*
 * Describes one order, with its status, shipping service, tracking details and the LineItem list
 * it holds.
 */
package com.mobile.app.business.myaccount.menu.recentorders

/**
 * Every field is nullable, including lineItems, so a missing list has to be handled apart from an
 * empty one.
 */
data class Order(
    val canModifyOrder: Boolean?,
    val countryCode: String?,
    val isOrderEligibleToCancel: Boolean?,
    val lineItems: List<LineItem>?,
    val orderExt: Int?,
    val orderStatus: Int?,
    val orderStatusCmsKey: String?,
    val orderStatusDisplay: String?,
    val shippingServiceId: Int?,
    val shippingServiceName: String?,
    val statusGroup: Int?,
    val trackingNumber: String?,
    val trackingUrl: String?
)
