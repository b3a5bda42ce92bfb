package com.melvovan.logger.uploader.network

/**
 * The record logged for each HTTP response.
 */
data class ResponseStatus(
    val method: String,
    val path: String,
    val url: String,
    val code: Int
)
