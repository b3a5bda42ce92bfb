/*
 * One page of questions with their total count and the next page's token.
 */
package com.melvovan.questionanswer.models

import com.fasterxml.jackson.annotation.JsonProperty

data class Questions(

	@JsonProperty("nextPageToken")
	val nextPageToken: String? = null,

	@JsonProperty("totalCount")
	val totalCount: Int? = null,

	@JsonProperty("questions")
	val questions: List<Question>? = null
)
