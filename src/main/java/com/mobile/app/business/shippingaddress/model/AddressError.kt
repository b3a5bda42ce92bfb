/*
 * Holds error messages for an address, grouped by field, with each field allowed several messages.
 */
package com.mobile.app.business.shippingaddress.model

/**
 * Every property defaults to null, so an instance can be built by naming only the fields that have
 * messages.
 */
data class AddressError(
    var addressId: List<String>? = null,
    var addressLine1: List<String>? = null,
    var addressLine2: List<String>? = null,
    var addressLine3: List<String>? = null,
    var addressType: List<String>? = null,
    var city: List<String>? = null,
    var countryCode: List<String>? = null,
    var countryName: List<String>? = null,
    var firstName: List<String>? = null,
    var fullName: List<String>? = null,
    var lastName: List<String>? = null,
    var phoneNumber: List<String>? = null,
    var pickupId: List<String>? = null,
    var postalCode: List<String>? = null,
    var regionName: List<String>? = null,
    var verifiedStatus: List<String>? = null
)
