/*
 * Groups the cancel reasons offered with hint and survey texts; every field may be null.
 */
package com.melvovan.activities.myaccount.orderdetails.models

data class OrderCancelReasonDescriptions(
        val cancelReasons: MutableList<CancelReason>? = null,
        val otherReasonHintText: String? = null,
        val surveyDescription: String? = null)
