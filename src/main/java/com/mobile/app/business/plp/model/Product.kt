/*
 * Holds one product's listing data as a single immutable data class with no logic of its own.
 * Every field is nullable and defaults to null, so a Product can be built from any subset of
 * values, and readers must handle null for each field.
 */
package com.mobile.app.business.plp.model

import com.mobile.app.business.pdp.model.data.SpecialDealInfo

/**
 * Prices are kept as text beside currencySymbol and isCurrencySymbolOnLeft. discountPriceValue and
 * tag accept any type and must be cast on read. Generated equals and copy cover all fields.
 */
data class Product(
    val brandCode: String? = null,
    val currencySymbol: String? = null,
    val discountMessage: String? = null,
    val discountPercentage: String? = null,
    val discountPrice: String? = null,
    val discountPriceValue: Any? = null,
    val displayName: String? = null,
    val flashDealInfo: FlashDealInfo? = null,
    val hasRating: Boolean? = null,
    val hasTag: Boolean? = null,
    val hidePrice: Boolean? = null,
    val isComingSoon: Boolean? = null,
    val isCurrencySymbolOnLeft: Boolean? = null,
    val isDiscontinued: Boolean? = null,
    val isFeaturedBrand: Boolean? = null,
    val isNotAvailable: Boolean? = null,
    val isOutOfStock: Boolean? = null,
    val isProductCompared: Boolean? = null,
    val isSeasonallyUnavailable: Boolean? = null,
    val isShippingSaver: Boolean? = null,
    val listPrice: String? = null,
    val partNumber: String? = null,
    val primaryImageIndex: Int? = null,
    val productFlags: ProductFlags? = null,
    val productId: Int? = null,
    val rating: Double? = null,
    val ratingCount: Int? = null,
    val ratingUrl: String? = null,
    val reviewUrl: String? = null,
    val showDiscount: Boolean? = null,
    val showGroupMessage: Boolean? = null,
    val tag: Any? = null,
    val url: String? = null,
    val specialDealInfo: SpecialDealInfo? = null,
    val salesDiscountPercentage:Double?=null
)
