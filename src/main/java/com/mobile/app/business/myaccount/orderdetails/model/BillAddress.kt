/*
 * Holds one billing address record: name, address lines, region, postal code, phone, and flags for
 * billing, shipping, default and rewards use. Every field may be null when absent.
 */
package com.mobile.app.business.myaccount.orderdetails.model

data class BillAddress(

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
