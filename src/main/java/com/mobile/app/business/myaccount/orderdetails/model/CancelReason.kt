/*
 * Pairs a numeric cancellation code with its display text.
 */
package com.mobile.app.business.myaccount.orderdetails.model

data class CancelReason(
    var cancelReasonCode: Int? = null,
    var cancelReasonDisplayText: String? = null
)
