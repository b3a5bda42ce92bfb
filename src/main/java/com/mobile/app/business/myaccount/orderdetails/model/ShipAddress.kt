/*
 * Holds one address as plain nullable fields, with name, phone, location parts and several Boolean
 * flags.
 */
package com.mobile.app.business.myaccount.orderdetails.model

/**
 * There are no serialization annotations, so any name-based JSON mapping relies on these exact
 * property names. Every field defaults to null, so a missing flag reads as null rather than false.
 */
data class ShipAddress(
    var addr1: String? = null,
    var addr2: String? = null,
    var addr3: String? = null,
    var addrID: Int? = null,
    var city: String? = null,
    var country: String? = null,
    var countryCode: String? = null,
    var firstName: String? = null,
    var hasRewards: Boolean? = null,
    var isBilling: Boolean? = null,
    var isDefault: Boolean? = null,
    var isDisapproved: Boolean? = null,
    var isRewards: Boolean? = null,
    var isShipping: Boolean? = null,
    var lastName: String? = null,
    var postalCode: String? = null,
    var region: String? = null,
    var skipVerif: Boolean? = null,
    var telNb: String? = null
)
