/*
 * The companion fields hold the zip code, shipping country and shipping service ID as shared
 * mutable state, null until some caller assigns them.
 */
package com.mobile.app.business.checkout.orderreview.model.cart.updatequantity

class ZipCodeCountrySelected {
    companion object {
        var zipcode: String? = null
        var shippingCountry: String? = null
        var shippingServiceID: String? = null
    }
}
