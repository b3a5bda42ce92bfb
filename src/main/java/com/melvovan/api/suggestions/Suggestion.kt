package com.melvovan.api.suggestions

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One keyword suggestion. type is "InCategory" (with category), "Brand" or "HealthTopic" (with
 * url, the list to open), anything else a plain keyword.
 */
data class Suggestion(
    @field:JsonProperty("text")
    val text: String? = null,
    @field:JsonProperty("type")
    val type: String? = null,
    @field:JsonProperty("url")
    val url: String? = null,
    @field:JsonProperty("category")
    val category: Category? = null
)
