/*
 * Holds one display key/value pair read by Jackson. JSON fields other than the two named ones are
 * kept through the any-setter and written out again through the any-getter.
 */
package com.melvovan.reviews.models.productreviews

import com.fasterxml.jackson.annotation.JsonAnyGetter
import com.fasterxml.jackson.annotation.JsonAnySetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

data class AttributesItem(

	@JsonProperty("valueDisplayName")
	val valueDisplayName: String? = null,

	@JsonProperty("keyDisplayName")
	val keyDisplayName: String? = null
) {
	/**
	 * This is not a constructor parameter, so data-class equals and hashCode ignore it, and copy
	 * starts with it empty.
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
