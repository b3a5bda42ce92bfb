/*
 * Brand listing response that pairs a brands dictionary with its total count.
 */
package com.melvovan.api.catalog.v3.models

data class CatalogBrandResponse(
    val brandsDictionary: BrandsDictionary,
    val totalCount: Int
)
