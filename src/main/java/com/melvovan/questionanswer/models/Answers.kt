/*
 * Holds one page of answers from JSON, with a total count and a nextPageToken, and keeps keys not
 * declared here in a side map.
 */
package com.melvovan.questionanswer.models

import com.fasterxml.jackson.annotation.JsonAnyGetter
import com.fasterxml.jackson.annotation.JsonAnySetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

data class Answers(

	@JsonProperty("nextPageToken")
	val nextPageToken: String? = null,

	@JsonProperty("totalCount")
	val totalCount: Int? = null,

	@JsonProperty("items")
	val items: List<Answer>? = null
){
	/**
	 * Jackson sends each JSON key with no declared property to this map through the setter, and
	 * the getter writes them back out as top-level keys.
	 */
	@JsonIgnore
	private val additionalProperties: HashMap<String, Any?> = HashMap()
	@JsonAnyGetter
	fun getAdditionalProperties(): Map<String, Any?> {
		return additionalProperties
	}
	@JsonAnySetter
	fun setAdditionalProperty(name: String, value: Any?) {
		additionalProperties[name] = value
	}
}
