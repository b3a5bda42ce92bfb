/*
 * Groups cancel reasons with hint text for another reason and a survey description.
 */
package com.mobile.app.business.myaccount.orderdetails.model

data class OrderCancelReasonDescriptions(
    var cancelReasons: List<CancelReason?>? = null,
    var otherReasonHintText: String? = null,
    var surveyDescription: String? = null
)
