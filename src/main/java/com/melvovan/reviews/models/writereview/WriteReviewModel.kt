package com.melvovan.reviews.models.writereview

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Body of a new review (no id) or of an update to the review with this id.
 */
data class WriteReviewModel(

	@JsonProperty("id")
	var id: String? = null,

	@JsonProperty("productId")
	var productId: Int? = null,

	@JsonProperty("ratingValue")
	var ratingValue: Int? = null,

	@JsonProperty("languageCode")
	var languageCode: String? = null,

	@JsonProperty("reviewTitle")
	var reviewTitle: String? = null,

	@JsonProperty("reviewText")
	var reviewText: String? = null,

	@JsonProperty("addedImages")
	var addedImages: List<AddedImagesItem>? = null,

	@JsonProperty("deletedImages")
	var deletedImages: List<String>? = null
)
