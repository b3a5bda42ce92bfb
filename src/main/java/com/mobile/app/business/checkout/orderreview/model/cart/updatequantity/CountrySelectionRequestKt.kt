/*
 * Reads and writes the shipping selection held in ZipCodeCountrySelected. The getter builds a
 * fresh CountrySelectionRequest on each access, so a caller's copy does not change when the
 * selection is later updated or cleared.
 */
@file:JvmName("CountrySelectionRequestKt")

package com.mobile.app.business.checkout.orderreview.model.cart.updatequantity

val countrySelectionRequest: CountrySelectionRequest
    get() = with(ZipCodeCountrySelected) {
        CountrySelectionRequest(shippingCountry, zipcode, shippingServiceID)
    }

fun updateCountrySelectionRequest(
    zipcode: String?,
    countryCode: String?,
    shippingServiceID: String?
) {
    // Blank values are stored as null
    with(ZipCodeCountrySelected) {
        // Example: a zipcode of "  " is stored as null, so the next request reads it the same as
        // an unset value.
        this.zipcode = zipcode.takeIf { !it.isNullOrBlank() }
        this.shippingCountry = countryCode.takeIf { !it.isNullOrBlank() }
        this.shippingServiceID = shippingServiceID.takeIf { !it.isNullOrBlank() }
    }
}

/**
 * Afterwards countrySelectionRequest holds all-null fields.
 */
fun clearCountrySelectionRequest() {
    with(ZipCodeCountrySelected) {
        zipcode = null
        shippingCountry = null
        shippingServiceID = null
    }
}
