/*
 * Request body that names a message by messageId and its user by userId; both are required, and
 * email defaults to null.
 */
package com.melvovan.iterable.models

import com.fasterxml.jackson.annotation.JsonProperty

data class ConsumeInAppNotificationRequest(
    @JsonProperty("email")
    val email: String? = null,
    @JsonProperty("userId")
    val userId: String,
    @JsonProperty("messageId")
    val messageId: String
)
