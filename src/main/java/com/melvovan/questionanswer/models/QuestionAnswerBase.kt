package com.melvovan.questionanswer.models

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Fields that questions and answers share; the list adapter binds either through this type.
 */
open class QuestionAnswerBase {

    @JsonProperty("content")
    var content: String? = null

    @JsonProperty("customerNickname")
    var customerNickname: String? = null

    @JsonProperty("customerProfileLink")
    var customerProfileLink: String? = null

    @JsonProperty("postedDate")
    var postedDate: String? = null

    @JsonProperty("canWrite")
    var canWrite: Boolean? = null
}
