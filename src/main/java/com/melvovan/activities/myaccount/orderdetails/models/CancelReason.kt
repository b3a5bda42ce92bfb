/*
 * Holds one cancellation reason, a numeric code with display text, both optional.
 */
package com.melvovan.activities.myaccount.orderdetails.models

data class CancelReason(  val cancelReasonCode: Int? = null,
        val cancelReasonDisplayText: String? = null)
