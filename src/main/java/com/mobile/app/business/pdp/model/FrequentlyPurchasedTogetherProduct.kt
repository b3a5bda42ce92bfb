/*
 * Holds one product's data as a plain value type with no logic of its own. Every property is
 * nullable and defaults to null, so an instance can be built from any subset of fields. Prices
 * appear both as display strings and as numeric values, and images come in several variants.
 */
package com.mobile.app.business.pdp.model

/**
 * Equality, hashCode and copy cover all 35 properties. No check ties related fields together, so
 * InStock and OutOfStock, or a price string and its numeric value, may disagree or be null
 * independently. Callers must handle null for each field, ID included.
 */
data class FrequentlyPurchasedTogetherProduct(
	val BrandCode: String? = null,
	val CurrencySymbol: String? = null,
	val Discontinued: Boolean? = null,
	val DiscountPercentage: Double? = null,
	val DiscountedPrice: String? = null,
	val DiscountedPriceValue: Double? = null,
	val HasRating: Boolean? = null,
	val HidePrice: Boolean? = null,
	val ID: Int? = null,
	val InStock: Boolean? = null,
	val IsCurrencySymbolOnLeft: Boolean? = null,
	val ListPrice: String? = null,
	val ListPriceValue: Double? = null,
	val Name: String? = null,
	val NotAvailable: Boolean? = null,
	val OutOfStock: Boolean? = null,
	val PartNumber: String? = null,
	val PrimaryImageIndex: Int? = null,
	val ProdImage: String? = null,
	val ProdImageMobile: String? = null,
	val ProdImageRetina: String? = null,
	val ProdImageRetinaMobile: String? = null,
	val ProductImage: String? = null,
	val ProductImageMobile: String? = null,
	val ProductImageRetina: String? = null,
	val ProductImageRetinaMobile: String? = null,
	val ProductTag: String? = null,
	val ProductURL: String? = null,
	val Rating: Double? = null,
	val RatingCount: Int? = null,
	val RatingImage: String? = null,
	val RatingText: String? = null,
	val RatingURL: String? = null,
	val ShowDiscount: Boolean? = null,
	val StoreId: Int? = null
)
