/*
 * Pairs a nullable list of filters with a nullable total product count.
 */
package com.mobile.app.business.plp.model.filter

data class PLFilters(
    val filters: List<Filter>? = null,
    val totalProductCount: Int? = null
)
