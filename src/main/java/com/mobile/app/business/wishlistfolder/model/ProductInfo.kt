/*
 * Holds one product's catalog, price, rating, stock and flag data as an immutable value with no
 * behavior of its own. Every property is nullable and defaults to null, so an instance can be
 * built from any subset of fields and readers must handle absence.
 */
package com.mobile.app.business.wishlistfolder.model

/**
 * As a data class, equality, hashing and copy() cover every property, so two instances match only
 * when all fields agree. Prices are stored both as Float and as a separately supplied localized
 * String.
 */
data class ProductInfo(
    val attributes: List<Attribute>? = null,
    val averageRating: Float? = null,
    val brandCode: String? = null,
    val brandName: String? = null,
    val brandUrl: String? = null,
    val cartRestricted: Boolean? = null,
    val clearance: Boolean? = null,
    val discountPrice: Float? = null,
    val discountPriceLocalized: String? = null,
    val discountType: Int? = null,
    val displayName: String? = null,
    val flags: List<Flag>? = null,
    val hidePrice: Boolean? = null,
    val inStockQuantity: Int? = null,
    val isBestSeller: Boolean? = null,
    val isFlashDeal: Boolean? = null,
    val isHerbExclusive: Boolean? = null,
    val isNew: Boolean? = null,
    val isShippingSaver: Boolean? = null,
    val isSpecial: Boolean? = null,
    val listPrice: Float? = null,
    val listPriceLocalized: String? = null,
    val numOfRates: Int? = null,
    val partNumber: String? = null,
    val primaryImageIndex: Int? = null,
    val productId: Int? = null,
    val productImageUrl: String? = null,
    val productReviewUrl: String? = null,
    val productUrl: String? = null,
    val shippingWeight: Float? = null,
    val status: Int? = null,
    val stores: List<Int>? = null,
    val trial: Boolean? = null,
    val upcCode: String? = null,
    val urlName: String? = null,
    val stockStatus: Int? = null,
    val isAvailable: Boolean? = null,
    val isDiscontinued: Boolean? = null
)
