package com.mobile.app.business.catalog.home.model

/**
 * Every field is optional and defaults to null, so each must be checked before use.
 */
data class WeeklyDealModel(val id: String? = null, val brandCode: String? = null, val imageUrl: String? = null, val url: String? = null)
