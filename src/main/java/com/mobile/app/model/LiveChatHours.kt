/*
 * Chat availability with a message; both are nullable, so an unknown availability (null) is
 * distinct from false.
 */
package com.mobile.app.model

data class LiveChatHours(
    val isAvailableToChat: Boolean? = null,
    val message: String? = null
)
