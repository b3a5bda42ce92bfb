/*
 * Request body carrying a clickedUrl together with the messageId and userId it belongs to; all
 * three are required, and email defaults to null.
 */
package com.melvovan.iterable.models

import com.fasterxml.jackson.annotation.JsonProperty

data class InAppClickRequest(
    @JsonProperty("email")
    val email: String? = null,
    @JsonProperty("userId")
    val userId: String,
    @JsonProperty("messageId")
    val messageId: String,
    @JsonProperty("clickedUrl")
    val clickedUrl: String
)
