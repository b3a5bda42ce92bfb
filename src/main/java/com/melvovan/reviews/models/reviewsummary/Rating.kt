package com.melvovan.reviews.models.reviewsummary

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Average rating, number of ratings and the number given with each star count.
 */
data class Rating(

	@JsonProperty("averageRating")
	val averageRating: Double? = null,

	@JsonProperty("count")
	val count: Int? = null,

	@JsonProperty("oneStar")
	val oneStar: StarCount? = null,

	@JsonProperty("twoStar")
	val twoStar: StarCount? = null,

	@JsonProperty("threeStar")
	val threeStar: StarCount? = null,

	@JsonProperty("fourStar")
	val fourStar: StarCount? = null,

	@JsonProperty("fiveStar")
	val fiveStar: StarCount? = null
)
