/*
 * Models an image entry with an id, a posted date kept as a string, and a list of ThumbnailsItem
 * whose elements may themselves be null. Unrecognised JSON keys are captured in the extra-property
 * map.
 */
package com.melvovan.reviews.models.productreviews

import com.fasterxml.jackson.annotation.JsonAnyGetter
import com.fasterxml.jackson.annotation.JsonAnySetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

data class Image(

	@JsonProperty("id")
	val id: String? = null,

	@JsonProperty("thumbnails")
	val thumbnails: List<ThumbnailsItem?>? = null,

	@JsonProperty("postedDate")
	val postedDate: String? = null
) {
	@JsonIgnore
	private val additionalPropertiesMap = hashMapOf<String, Any?>()

	/**
	 * Jackson's any-getter writes each entry of the backing map as a top-level field of this
	 * object.
	 */
	@get:JsonAnyGetter
	val additionalProperties: Map<String, Any?>
		get() = additionalPropertiesMap

	/**
	 * Jackson calls this once for each unmatched key, and a repeated key overwrites the earlier
	 * value.
	 */
	@JsonAnySetter
	fun setAdditionalProperty(name: String, value: Any?) {
		additionalPropertiesMap[name] = value
	}
}
