/*
 * Holds a message's content, repeat count and uuid as nullable strings.
 */
package com.mobile.app.model

data class RcMsg(
    val content: String? = null,
    val repeat_count: String? = null,
    val uuid: String? = null
)
