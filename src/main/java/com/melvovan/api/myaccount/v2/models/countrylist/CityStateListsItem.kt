/*
 * Jackson-bound group pairing one countryCode with that country's state and city lists.
 */
package com.melvovan.api.myaccount.v2.models.countrylist

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both lists and every element in them are nullable, so callers must null-check at each level.
 */
data class CityStateListsItem(
	@field:JsonProperty("countryCode")
	val countryCode: String? = null,
	@field:JsonProperty("stateList")
	val stateList: List<StateListItem?>? = null,
	@field:JsonProperty("cityList")
	val cityList: List<CityListItem?>? = null
)
