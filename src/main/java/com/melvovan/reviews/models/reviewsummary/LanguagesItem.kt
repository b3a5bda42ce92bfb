package com.melvovan.reviews.models.reviewsummary

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * How many reviews of a product are written in one language.
 */
data class LanguagesItem(

	@JsonProperty("languageCode")
	val languageCode: String? = null,

	@JsonProperty("count")
	val count: Int? = null
)
