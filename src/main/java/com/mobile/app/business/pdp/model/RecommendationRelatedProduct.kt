/*
 * Describes one related product in a recommendation list. Every field is nullable and null by
 * default, so a partial record can still be built. Each price is kept twice, as a display string
 * and as a Double value.
 */
package com.mobile.app.business.pdp.model

/**
 * Equality and hashCode from the data class compare all twenty-one fields, including the nullable
 * stock flags InStock, OutOfStock and NotAvailable.
 */
data class RecommendationRelatedProduct (

        val  BrandCode             : String? = null,
        val  Discontinued          : Boolean? = null,
        val  DiscountedPrice       : String? = null,
        val  DiscountedPriceValue  : Double? = null,
        val  HasRating             : Boolean? = null,
        val  ID                    : Int? = null,
        val  InStock               : Boolean? = null,
        val  ListPrice             : String? = null,
        val  ListPriceValue        : Double? = null,
        val  Name                  : String? = null,
        val  NotAvailable          : Boolean? = null,
        val  OutOfStock            : Boolean? = null,
        val  PartNumber            : String? = null,
        val  PrimaryImageIndex     : Int? = null,
        val  ProdImageRetinaMobile : String? = null,
        val  ProductImageMobile    : String? = null,
        val  ProductURL            : String? = null,
        val  Rating                : Double? = null,
        val  RatingCount           : Int? = null,
        val  RatingURL             : String? = null,
        val  StoreId               : Int? = null
)
