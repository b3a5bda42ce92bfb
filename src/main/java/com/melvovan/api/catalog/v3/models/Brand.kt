/*
 * Brand entry where only displayName is required; isTrending defaults to false.
 */
package com.melvovan.api.catalog.v3.models

data class Brand(
    val displayName: String,
    val url: String?,
    val urlName: String?,
    val isTrending: Boolean? = false
)
