/*
 * Holds the result and firstTime flags from a JSON reply and keeps any keys not declared here in a
 * side map.
 */
package com.melvovan.questionanswer.models

import com.fasterxml.jackson.annotation.JsonAnyGetter
import com.fasterxml.jackson.annotation.JsonAnySetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

data class CanPost(

	@JsonProperty("result")
	val result: Boolean? = null,

	@JsonProperty("firstTime")
	val firstTime: Boolean? = null
){
	/**
	 * This lives in the class body, not the constructor, so the generated equals, hashCode and
	 * toString ignore it, and copy starts with an empty map.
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
