/*
 * One entry of ProductDetailKt.productRankings, with every field optional.
 */
package com.mobile.app.business.pdp.model

data class ProductRanking (
    val categoryDisplayName: String? = null,
    val categoryId: String? = null,
    val rank: String? = null
)
