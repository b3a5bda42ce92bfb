/*
 * Describes one store entry in the health topics response; every field is nullable and defaults to
 * null, so any value may be absent.
 */
package com.mobile.app.business.catalog.healthtopics.model

import androidx.annotation.Keep

@Keep
data class StoresItem(
	val urlName: String? = null,
	val htId: Int? = null,
	val displayName: String? = null,
	val imageUrl: String? = null,
	val description: Any? = null,
	val partNumber: String? = null,
	val id: Int? = null,
	val brand: String? = null,
	val url: String? = null,
	val primaryImageIndex: String? = null
)
