package com.melvovan.reviews.models.productreviews

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The manufacturer's reply shown under a review.
 */
data class VendorComments(

	@JsonProperty("content")
	val content: String? = null,

	@JsonProperty("postedDate")
	val postedDate: String? = null
)
