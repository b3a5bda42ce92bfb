/*
 * Holds a question from JSON with its category, answer count and topAnswers list; categoryId and
 * categoryName are var, so they can be reassigned after parsing.
 */
package com.melvovan.questionanswer.models

import com.fasterxml.jackson.annotation.JsonProperty

data class Question(

    @JsonProperty("categoryId")
    var categoryId: Int? = null,

    @JsonProperty("categoryName")
    var categoryName: String? = null,

    @JsonProperty("topAnswers")
    val topAnswers: List<Answer>? = null,

    @JsonProperty("answerCount")
    val answerCount: Int? = null,

    @JsonProperty("id")
    val id: String? = null

) : QuestionAnswerBase()
