/*
 * Holds an order number, extension and order-level-return value, each defaulting to null.
 */
package com.mobile.app.business.myaccount.orderdetails.model

data class DelayedOrderRequest(
    var OrderNumber: String? = null,
    var OrderExtension: Int? = null,
    var IsOrderLevelReturn: Int? = null
)
