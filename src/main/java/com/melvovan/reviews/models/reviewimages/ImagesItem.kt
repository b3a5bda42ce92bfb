package com.melvovan.reviews.models.reviewimages

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * An image attached to a review: its asset id and its URLs by size.
 */
data class ImagesItem(

	@JsonProperty("assetId")
	val assetId: String? = null,

	@JsonProperty("paths")
	val paths: ImagePaths? = null
)
