/*
 * Jackson-bound country entry giving a code, a display name and a zip requirement flag.
 */
package com.melvovan.api.myaccount.v2.models.countrylist

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * requiresZip is Boolean?, so a missing JSON value leaves it null rather than false.
 */
data class CountryListItem(
	@field:JsonProperty("code")
	val code: String? = null,
	@field:JsonProperty("name")
	val name: String? = null,
	@field:JsonProperty("requiresZip")
	val requiresZip: Boolean? = null
)
