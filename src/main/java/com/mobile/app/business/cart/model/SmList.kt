/*
 * Carries shipping methods, current service ID, weight and error, all nullable.
 */
package com.mobile.app.business.cart.model

data class SmList(
    val currServiceID: String?,
    val shipMethodList: List<ShipMethod>?,
    val shipWeightLbs: String?,
    val shippingError: String?
)
