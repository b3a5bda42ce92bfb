/*
 * Holds a sticky banner's data for Jackson, each property bound to the JSON key of the same name.
 */
package com.melvovan.api.catalog.v3.models

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every property is nullable with no default, so callers must handle null for any of them,
 * including timeLeft and isFlashDeal.
 */
data class StickyBanner(
    @JsonProperty("timeLeft")
    val timeLeft: Long?,
    @JsonProperty("secondaryDisplayName")
    val secondaryDisplayName: String?,
    @JsonProperty("backgroundColor")
    val backgroundColor: String?,
    @JsonProperty("primaryFontColor")
    val primaryFontColor: String?,
    @JsonProperty("secondaryFontColor")
    val secondaryFontColor: String?,
    @JsonProperty("pageInfo")
    val pageInfo: PageInfo?,
    @JsonProperty("isFlashDeal")
    val isFlashDeal: Boolean?,
    @JsonProperty("displayName")
    val displayName: String?,
    @JsonProperty("url")
    val url: String?,
    @JsonProperty("urlName")
    val urlName: String?
)
