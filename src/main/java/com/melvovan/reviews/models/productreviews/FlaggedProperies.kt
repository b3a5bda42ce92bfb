/*
 * Maps a JSON object with three optional integer fields, each null when absent. Any other field
 * name goes into the map filled by setAdditionalProperty, and serialization writes those entries
 * back beside the named fields.
 */
package com.melvovan.reviews.models.productreviews

import com.fasterxml.jackson.annotation.JsonAnyGetter
import com.fasterxml.jackson.annotation.JsonAnySetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

data class FlaggedProperies(

	@JsonProperty("additionalProp1")
	val additionalProp1: Int? = null,

	@JsonProperty("additionalProp3")
	val additionalProp3: Int? = null,

	@JsonProperty("additionalProp2")
	val additionalProp2: Int? = null
) {
	/**
	 * This is mutable and declared outside the constructor, so equals, hashCode and copy do not
	 * see its entries.
	 */
	@JsonIgnore
	private val additionalPropertiesMap = hashMapOf<String, Any?>()

	@get:JsonAnyGetter
	val additionalProperties: Map<String, Any?>
		get() = additionalPropertiesMap

	@JsonAnySetter
	fun setAdditionalProperty(name: String, value: Any?) {
		additionalPropertiesMap[name] = value
	}
}
