/*
 * Immutable snapshot of the selected shipping country, zip code and service; every field is
 * optional.
 */
package com.mobile.app.business.checkout.orderreview.model.cart.updatequantity

data class CountrySelectionRequest(
    val shippingCountry: String? = null,
    val zipcode: String? = null,
    val shippingServiceID: String? = null
)
