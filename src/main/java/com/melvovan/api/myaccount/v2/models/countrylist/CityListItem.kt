/*
 * Jackson-bound city entry whose single name field stays null when absent.
 */
package com.melvovan.api.myaccount.v2.models.countrylist

import com.fasterxml.jackson.annotation.JsonProperty

data class CityListItem(
	@field:JsonProperty("name")
	val name: String? = null
)
