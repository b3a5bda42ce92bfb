/*
 * Links each dropdown kind to the address field key it fills, matching AddressError's property
 * names.
 */
package com.mobile.app.business.shippingaddress.model

enum class DropdownType(val key: String) {
    COUNTRY("countryCode"),
    CITY("city"),
    REGION("regionName")
}
