/*
 * Pairs a shipping service name with its TrackNb value.
 */
package com.mobile.app.business.myaccount.orderdetails.model

data class MethodTracking(
    var shipServiceName: String? = null,
    var trackNb: TrackNb? = null
)
