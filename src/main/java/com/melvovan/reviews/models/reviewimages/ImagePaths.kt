package com.melvovan.reviews.models.reviewimages

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * URLs of one review image: m (medium) for thumbnails, l (large) for the full view.
 */
data class ImagePaths(

	@JsonProperty("m")
	val m: String? = null,

	@JsonProperty("l")
	val l: String? = null
)
