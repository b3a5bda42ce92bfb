package com.melvovan.reviews.models.customerreviewsummary

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Header of the my-reviews screen: the customer's nickname and the helpful votes their reviews got.
 */
data class CustomerReviewSummary(

	@JsonProperty("nickname")
	val nickname: String? = null,

	@JsonProperty("totalHelpfulVotes")
	val totalHelpfulVotes: Int? = null
)
