/*
 * Holds one product's data as an immutable value. Every property is nullable and defaults to null,
 * so a Product can be built from any subset of named arguments, and callers must null-check each
 * field before use. Flash-deal details and flags are nested FlashDealInfo and ProductFlags
 * objects.
 */
package com.mobile.app.model

import com.mobile.app.business.plp.model.FlashDealInfo
import com.mobile.app.business.plp.model.ProductFlags

/**
 * As a data class, equals, hashCode, toString and copy cover every listed property, so two
 * products with equal fields compare equal. To change a field, make a copy, e.g.
 * product.copy(isOutOfStock = true). Prices and percentages are stored as strings, and no
 * arithmetic is done on them here.
 */
data class Product (
     val brandCode : String? = null,
     val currencySymbol : String? = null,
     val discountMessage : String? = null,
     val discountPercentage : String? = null,
     val discountPrice : String? = null,
     val discountPriceValue : String? = null,
     val displayName : String? = null,
     val flashDealInfo : FlashDealInfo? = null,
     val hasRating : Boolean? = null,
     val hasTag : Boolean? = null,
     val hidePrice : Boolean? = null,
     val isComingSoon : Boolean? = null,
     val isCurrencySymbolOnLeft : Boolean? = null,
     val isDiscontinued : Boolean? = null,
     val isFeaturedBrand : Boolean? = null,
     val isNotAvailable : Boolean? = null,
     val isOutOfStock : Boolean? = null,
     val isProductCompared : Boolean? = null,
     val isSeasonallyUnavailable : Boolean? = null,
     val isShippingSaver : Boolean? = null,
     val listPrice : String? = null,
     val partNumber : String? = null,
     val primaryImageIndex : Int? = null,
     val productFlags : ProductFlags? = null,
     val productId : Int? = null,
     val rating : Double? = null,
     val ratingCount : Int? = null,
     val ratingUrl : String? = null,
     val reviewUrl : String? = null,
     val showDiscount : Boolean? = null,
     val showGroupMessage : Boolean? = null,
     val tag : String? = null,
     val url : String? = null
)
