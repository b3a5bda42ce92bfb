package com.melvovan.reviews.models.productreviews

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A review's title and text machine-translated into the language asked for.
 */
data class TranslationsItem(

	@JsonProperty("reviewTitle")
	val reviewTitle: String? = null,

	@JsonProperty("reviewText")
	val reviewText: String? = null
)
