/*
 * Pairs a load status with optional data, error message and a mutable HTTP code, with status
 * defaulting to EMPTY.
 */
package com.mobile.app.model

data class ViewData<T>(
    val status: Status = Status.EMPTY,
    val data: T? = null,
    val errorMessage: String? = null,
    var httpCode: Int? = null,
) {
    enum class Status {
        SUCCESS,
        ERROR,
        LOADING,
        EMPTY
    }
}
