package com.melvovan.iterable.models

import com.fasterxml.jackson.annotation.JsonProperty

// Data models for JSON parsing
data class GetInAppMessagesResponse(
    @JsonProperty("inAppMessages")
    val inAppMessages: List<InAppMessage>
)
