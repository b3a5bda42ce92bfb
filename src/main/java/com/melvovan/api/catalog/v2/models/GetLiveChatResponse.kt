/*
 * Live-chat availability result; availability is false when constructed without it.
 */
package com.melvovan.api.catalog.v2.models

data class GetLiveChatResponse constructor(
    val isAvailableToChat: Boolean = false,
    val message: String?
)
