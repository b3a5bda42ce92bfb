package com.melvovan.reviews.models.myreviews

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One page of the customer's review history.
 */
data class MyReviewsModel(

	@JsonProperty("totalCount")
	val totalCount: Int? = null,

	@JsonProperty("items")
	val items: List<MyReviewsItem>? = null
)
