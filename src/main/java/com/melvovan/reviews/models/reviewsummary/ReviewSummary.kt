package com.melvovan.reviews.models.reviewsummary

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A product's review summary: its rating and how many reviews it has in each language.
 */
data class ReviewSummary(

	@JsonProperty("rating")
	val rating: Rating? = null,

	@JsonProperty("languages")
	val languages: List<LanguagesItem>? = null
)
