/*
 * Pairs a rank, kept as a string, with a category name and URL.
 */
package com.mobile.app.business.pdp.model.data

data class ProductRank(
    val categoryDisplayName: String? = null,
    val categoryUrl: String? = null,
    val rank: String? = null
)
