/*
 * Holds one related-product record in which every field is nullable and defaults to null, so an
 * instance can be built from any subset of values; prices, ratings and counts are strings, while
 * stock status also has two integer codes.
 */
package com.mobile.app.business.pdp.model

/**
 * As a data class, equality, hashCode, copy and componentN cover all eighteen properties, so two
 * instances with identical field values compare equal.
 */
data class RelProd(
    val avgRating: String? = null,
    val discountPercentage: String? = null,
    val discountedPrice: String? = null,
    val frontImg: String? = null,
    val isAvailable: Boolean? = null,
    val isDiscontinued: Boolean? = null,
    val isOutOfStock: Boolean? = null,
    val listPrice: String? = null,
    val pid: String? = null,
    val pn: String? = null,
    val pricePerUnit: String? = null,
    val prodCategory: String? = null,
    val prodName: String? = null,
    val ratingCount: String? = null,
    val retailPrice: String? = null,
    val stockStatus: String? = null,
    val stockStatusType: Int? = null,
    val stockStatusTypeV2: Int? = null
)
