/*
 * Has the same fields as ConsumeInAppNotificationRequest: userId and messageId are required, and
 * email defaults to null.
 */
package com.melvovan.iterable.models

import com.fasterxml.jackson.annotation.JsonProperty

data class InAppOpenRequest(
    @JsonProperty("email")
    val email: String? = null,
    @JsonProperty("userId")
    val userId: String,
    @JsonProperty("messageId")
    val messageId: String
)
