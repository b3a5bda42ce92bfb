/*
 * Pairs a nullable list of addresses with the nullable id of its default entry.
 */
package com.mobile.app.business.shippingaddress.model

data class AddressBook(
    var addressList: List<Address>?,
    var defaultAddressId: String?
)
