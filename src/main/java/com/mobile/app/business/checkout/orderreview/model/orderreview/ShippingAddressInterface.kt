/*
 * Declares read-only, nullable address fields that callers can read without depending on
 * ShippingAddress, which implements them.
 */
package com.mobile.app.business.checkout.orderreview.model.orderreview

interface ShippingAddressInterface {
    val addressFullName: String?
    val addressCity: String?
    val addressRegionName: String?
    val addressPostalCode: String?
    val addressCountryName: String?
    val addressPhoneNumber: String?
    val addressAddressLine1: String?
    val addressAddressLine2: String?
    val addressCountryCode: String?
}
