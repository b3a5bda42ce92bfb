package com.melvovan.api.suggestions

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A suggested product: image is "<scale>-<product title id>-<image id>", url ends in the product
 * id.
 */
data class ProductsItem(
    @field:JsonProperty("displayName")
    val displayName: String? = null,
    @field:JsonProperty("price")
    val price: String? = null,
    @field:JsonProperty("ratingCount")
    val ratingCount: Int? = null,
    @field:JsonProperty("averageRating")
    val averageRating: Double? = null,
    @field:JsonProperty("image")
    val image: String = "",
    @field:JsonProperty("url")
    val url: String? = null
)
