/*
 * Jackson-bound state entry with nullable code and name, nested inside
 * CityStateListsItem.stateList.
 */
package com.melvovan.api.myaccount.v2.models.countrylist

import com.fasterxml.jackson.annotation.JsonProperty

data class StateListItem(
	@field:JsonProperty("code")
	val code: String? = null,
	@field:JsonProperty("name")
	val name: String? = null
)
