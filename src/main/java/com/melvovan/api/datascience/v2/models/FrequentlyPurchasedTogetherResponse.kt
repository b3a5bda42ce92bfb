/*
 * Holds the parsed JSON reply that pairs one origin product with a list of products bought
 * alongside it, plus a total count and server flags.
 */
package com.melvovan.api.datascience.v2.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.mobile.app.business.pdp.model.FrequentlyPurchasedTogetherProduct

/**
 * Unknown keys are ignored and every field defaults to null, so an absent key yields null rather
 * than a parse error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class FrequentlyPurchasedTogetherResponse (
        @field:JsonProperty("ServerName") val serverName: String? = null,
        @field:JsonProperty("HistoryUsed") val historyUsed: Boolean? = null,
        @field:JsonProperty("PrevUsed") val prevUsed: Boolean? = null,
        @field:JsonProperty("pu") val pu: Int? = null,
        @field:JsonProperty("ku") val ku: Int? = null,
        @field:JsonProperty("fu") val fu: Int? = null,
        @field:JsonProperty("Origin") val originProduct: FrequentlyPurchasedTogetherProduct? = null,
        @field:JsonProperty("Products") val products: List<FrequentlyPurchasedTogetherProduct>? = null,
        @field:JsonProperty("TotalNumberFound") val totalNumberFound: Int? = null
)
