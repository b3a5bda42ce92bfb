/*
 * Pairs a required messageId with a nullable campaignId and the Content that holds its payload.
 */
package com.melvovan.iterable.models

import com.fasterxml.jackson.annotation.JsonProperty

data class InAppMessage(
    @JsonProperty("messageId")
    val messageId: String,
    @JsonProperty("campaignId")
    val campaignId: Int?,
    @JsonProperty("content")
    val content: Content
)
