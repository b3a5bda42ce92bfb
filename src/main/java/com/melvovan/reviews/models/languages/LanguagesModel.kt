package com.melvovan.reviews.models.languages

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A language reviews can be written in, with its name in the language asked for.
 */
data class LanguagesModel(

	@JsonProperty("languageCode")
	val languageCode: String? = null,

	@JsonProperty("name")
	val name: String? = null
)
