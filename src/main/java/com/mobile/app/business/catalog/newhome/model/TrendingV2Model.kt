/*
 * Groups recommendations into country and global lists, each with a separate total field, all
 * defaulting to null.
 */
package com.mobile.app.business.catalog.newhome.model

data class TrendingV2Model(

	val countryProducts: List<RecommendationModel>? = null,

	val countryTotal: Int? = null,

	val globalProducts: List<RecommendationModel>? = null,

	val globalTotal: Int? = null
)
