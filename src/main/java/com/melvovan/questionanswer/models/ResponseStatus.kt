package com.melvovan.questionanswer.models

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Body of a helpful (true) / not helpful (false) vote.
 */
data class ResponseStatus(

    @JsonProperty("response")
    val response: Boolean
)
