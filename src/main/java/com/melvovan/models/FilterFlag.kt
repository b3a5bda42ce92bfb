/*
 * Nullable filter fields read by Jackson, which skips unknown JSON properties.
 */
package com.melvovan.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class FilterFlag(
    val name: String?,
    val prodQty: Int?,
    val isShippingSaver: Boolean?,
    val queryParam: String?
)
