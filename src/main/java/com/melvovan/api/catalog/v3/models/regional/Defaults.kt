/*
 * Holds a default language code and currency code, each left null when the JSON omits it.
 */
package com.melvovan.api.catalog.v3.models.regional

import com.fasterxml.jackson.annotation.JsonProperty

data class Defaults(
  @field:JsonProperty("languageCode") val languageCode: String? = null,
  @field:JsonProperty("currencyCode") val currencyCode: String? = null,
)
