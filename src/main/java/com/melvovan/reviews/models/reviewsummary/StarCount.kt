/*
 * How many ratings gave one particular number of stars.
 */
package com.melvovan.reviews.models.reviewsummary

import com.fasterxml.jackson.annotation.JsonProperty

data class StarCount(

	@JsonProperty("count")
	val count: Int? = null
)
