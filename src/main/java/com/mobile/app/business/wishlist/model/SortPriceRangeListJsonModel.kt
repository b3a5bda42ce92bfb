/*
 * One price-range sort option; all three fields are nullable and have no defaults.
 */
package com.mobile.app.business.wishlist.model

data class SortPriceRangeListJsonModel(
        val displayName: String?,
        val value: Int?,
        val prodQty: Int?
)
