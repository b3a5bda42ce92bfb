/*
 * Holds promo banner text mapped by Jackson; every property defaults to null, so absent JSON keys
 * stay null.
 */
package com.melvovan.api.catalog.v2.models.banners

import com.fasterxml.jackson.annotation.JsonProperty

data class PromoBanner(
    @field:JsonProperty("title") val title: String? = null,
    @field:JsonProperty("body") val body: String? = null,
    @field:JsonProperty("disclaimer") val disclaimer: String? = null
)
