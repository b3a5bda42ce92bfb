package com.melvovan.api.suggestions

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The category an "InCategory" suggestion searches in.
 */
data class Category(
    @field:JsonProperty("id")
    val id: Int? = null,
    @field:JsonProperty("name")
    val name: String? = null
)
