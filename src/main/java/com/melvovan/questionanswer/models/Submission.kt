package com.melvovan.questionanswer.models

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Body of a new question or answer; categoryId is set for questions only.
 */
open class Submission {

    @JsonProperty("content")
    var content: String? = null

    @JsonProperty("languageCode")
    var languageCode: String? = null

    @JsonProperty("categoryId")
    var categoryId: Int? = null
}
