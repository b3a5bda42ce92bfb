/*
 * Maps one answer from JSON via Jackson; every property defaults to null, so a key missing from
 * the JSON leaves that property null instead of failing.
 */
package com.melvovan.questionanswer.models

import com.fasterxml.jackson.annotation.JsonProperty

data class Answer(

    @JsonProperty("questionId")
    val questionId: String? = null,

    @JsonProperty("helpfulNo")
    val helpfulNo: Int? = null,

    @JsonProperty("helpfulYes")
    val helpfulYes: Int? = null,

    @JsonProperty("abuseCount")
    val abuseCount: Int? = null,

    @JsonProperty("id")
    val id: String? = null

) : QuestionAnswerBase()
