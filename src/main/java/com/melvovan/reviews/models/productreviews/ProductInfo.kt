/*
 * Describes the reviewed product as Jackson reads it: ids, names, URLs, brand and language codes,
 * a primaryImageIndex and a list of AttributesItem entries. Every field is nullable with a null
 * default, so a response that lacks any of them still builds an object. Keys not declared here are
 * collected by setAdditionalProperty instead of being dropped.
 */
package com.melvovan.reviews.models.productreviews

import com.fasterxml.jackson.annotation.JsonAnyGetter
import com.fasterxml.jackson.annotation.JsonAnySetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

data class ProductInfo(

	@JsonProperty("productImageUrl")
	val productImageUrl: String? = null,

	@JsonProperty("urlName")
	val urlName: String? = null,

	@JsonProperty("productId")
	val productId: Int? = null,

	@JsonProperty("displayName")
	val displayName: String? = null,

	@JsonProperty("partNumber")
	val partNumber: String? = null,

	@JsonProperty("attributes")
	val attributes: List<AttributesItem?>? = null,

	@JsonProperty("languageCode")
	val languageCode: String? = null,

	@JsonProperty("productUrl")
	val productUrl: String? = null,

	@JsonProperty("primaryImageIndex")
	val primaryImageIndex: Int? = null,

	@JsonProperty("brandCode")
	val brandCode: String? = null
) {
	/**
	 * Extra keys live only in this instance: equals ignores them, and copy does not carry them
	 * over.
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
