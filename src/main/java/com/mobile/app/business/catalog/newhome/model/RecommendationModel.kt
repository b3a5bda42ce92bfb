/*
 * Holds one recommended product; NewProductWrapper reads it, and TrendingV2Model lists it.
 */
package com.mobile.app.business.catalog.newhome.model

/**
 * Every property is nullable with a default, so any subset may be given; hidePrice defaults to
 * false, the rest to null.
 */
data class RecommendationModel(

        val brandCode: String? = null,

        val discountedPrice: String? = null,

        val hidePrice: Boolean? = false,

        val id: Int? = null,

        val listPrice: String? = null,

        val name: String? = null,

        val partNumber: String? = null,

        val primaryImageIndex: Int? = null,

        val productFlags: Int? = null,

        val rating: Double? = null,

        val ratingCount: Int? = null,

        val ratingUrl: String? = null,

        val reviewUrl: String? = null,

        val url: String? = null
)
