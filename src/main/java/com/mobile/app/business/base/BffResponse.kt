/*
 * Typed response base with error code, message and success flag.
 */
package com.mobile.app.business.base

abstract class BffResponse<T>(
        val errorCode: Int = 0,
        val errorMessage: String = "",
        val responseBody: T,
        val success: Boolean = false
)
