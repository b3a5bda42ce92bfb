/*
 * Wraps a result for display: a Status plus optional data, error body and HTTP code, defaulting to
 * EMPTY.
 */
package com.mobile.app.business.shippingaddress.model

data class ViewData<out T, out E>(
    val status: Status = Status.EMPTY,
    val data: T? = null,
    val errorBody: E? = null,
    val httpCode: Int? = null
) {
    enum class Status { SUCCESS, ERROR, LOADING, EMPTY }
}
