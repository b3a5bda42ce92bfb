/*
 * Wraps an optional SmList, which is null when not supplied.
 */
package com.mobile.app.business.cart.model

data class ShippingList(
    val smList: SmList? = null,
)
