/*
 * Groups the currency, language and country lists, all built from the same RegionalListItem shape,
 * each list nullable when absent.
 */
package com.melvovan.api.catalog.v3.models.regional

import com.fasterxml.jackson.annotation.JsonProperty

data class RegionalResponse(
  @field:JsonProperty("currencyList") val currencyList: List<RegionalListItem>? = null,
  @field:JsonProperty("languageList") val languageList: List<RegionalListItem>? = null,
  @field:JsonProperty("countryList") val countryList: List<RegionalListItem>? = null,
)
