package com.melvovan.api.suggestions

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Answer of the suggestion API ("sugm"): keyword suggestions, suggested products and the search
 * page the typed keyword leads to.
 */
data class SuggestionResponse(
    @field:JsonProperty("suggestions")
    val suggestions: List<Suggestion>? = null,
    @field:JsonProperty("products")
    val products: List<ProductsItem>? = null,
    @field:JsonProperty("uri")
    val uri: String? = null
)
