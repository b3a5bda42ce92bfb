package com.melvovan.models

import com.mobile.app.business.pdp.model.FrequentlyPurchasedTogetherProduct

/**
 * A product offered to be bought together with the one on screen. Equality covers every field,
 * so a selection set holds each product once.
 */
data class RecommendedProduct(
    val productID: Int,
    val partNumber: String? = null,
    val displayName: String? = null,
    val discountedPrice: String? = null,
    val discountedPriceValue: Double? = null,
    val productImageUrl: String = "",
    val averageRating: Double? = null,
    val numberOfRatings: Int? = null
) {
    companion object {
        fun fromFrequentlyPurchasedTogetherProduct(p: FrequentlyPurchasedTogetherProduct) =
            RecommendedProduct(
                p.ID ?: 0,
                p.PartNumber,
                p.Name,
                p.DiscountedPrice,
                p.DiscountedPriceValue,
                p.ProductImage ?: "",
                p.Rating,
                p.RatingCount
            )
    }
}
