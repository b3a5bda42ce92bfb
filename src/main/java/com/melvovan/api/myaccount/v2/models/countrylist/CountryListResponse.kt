/*
 * Top-level Jackson response holding the country list alongside city/state groups that each carry
 * a countryCode.
 */
package com.melvovan.api.myaccount.v2.models.countrylist

import com.fasterxml.jackson.annotation.JsonProperty

data class CountryListResponse(
	@field:JsonProperty("cityStateLists")
	val cityStateLists: List<CityStateListsItem?>? = null,
	@field:JsonProperty("countryList")
	val countryList: List<CountryListItem?>? = null
)
