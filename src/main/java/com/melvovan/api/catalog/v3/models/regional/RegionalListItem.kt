/*
 * Describes one regional entry: its code, default language and currency, display name and whether
 * it uses metric units.
 */
package com.melvovan.api.catalog.v3.models.regional

import com.fasterxml.jackson.annotation.JsonProperty

data class RegionalListItem(
  @field:JsonProperty("cclCode") val cclCode: String? = null,
  @field:JsonProperty("defaults") val defaults: Defaults? = null,
  @field:JsonProperty("displayName") val displayName: String? = null,
  @field:JsonProperty("isMetric") val isMetric: Boolean? = null,
)
