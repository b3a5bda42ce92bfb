/*
 * Declares read-only, nullable shipping method fields. Cost and delivery range are strings, and
 * the free flag is a nullable Boolean.
 */
package com.mobile.app.business.checkout.orderreview.model.orderreview

interface ShippingMethodInterface {
    val methodOrderDeliveryRangeFrom: String?
    val methodOrderDeliveryRangeTo: String?
    val methodServiceDisplayName: String?
    val methodServiceId: String?
    val methodShippingCost: String?
    val isMethodFree: Boolean?
    val logoUrl: String?
}
