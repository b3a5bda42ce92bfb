/*
 * Holds a category from JSON; description is typed Any?, so it accepts any JSON value, and keys
 * not declared here go to a side map.
 */
package com.melvovan.questionanswer.models

import com.fasterxml.jackson.annotation.JsonAnyGetter
import com.fasterxml.jackson.annotation.JsonAnySetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

data class Category(

	@JsonProperty("name")
	val name: String? = null,

	@JsonProperty("description")
	val description: Any? = null,

	@JsonProperty("id")
	val id: Int? = null,

	@JsonProperty("languageCode")
	val languageCode: String? = null

) {
	/**
	 * Replaces the generated data-class toString: it returns only the name, or an empty string
	 * when the name is null.
	 */
	override fun toString(): String = name ?: ""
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
