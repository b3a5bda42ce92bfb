package com.melvovan.reviews.models.writereview

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * An image uploaded for the review, by the path the asset upload returned.
 */
data class AddedImagesItem(

	@JsonProperty("path")
	var path: String? = null
)
