/*
 * Carries a customer's currency, language and country codes as a JSON body.
 */
package com.melvovan.api.myaccount.v2.models.customerlocale

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every code defaults to null, so a key missing from the JSON leaves it null.
 */
data class CustomerLocaleRequest(
  @field:JsonProperty("CurrencyCode")
  var currencyCode: String? = null,
  @field:JsonProperty("LanguageCode")
  var languageCode: String? = null,
  @field:JsonProperty("CountryCode")
  var countryCode: String? = null
)
