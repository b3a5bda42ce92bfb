/*
 * Wraps data or an error body with a status, which is EMPTY by default; HttpInfo holds the request
 * URL and a cached flag.
 */
package com.mobile.app.business.base

class ViewData<T, E> constructor(
    val status: Status = Status.EMPTY,
    val data: T? = null,
    val errorBody: E? = null,
    val httpInfo: HttpInfo? = null
) {
    enum class Status {
        SUCCESS,
        ERROR,
        LOADING,
        EMPTY
    }

    class HttpInfo constructor(
        val httpURL: String? = null,
        val isCached: Boolean = false
    )
}
