/*
 * A single tracking event, as listed in trackingStatusList. All its fields are nullable.
 */
package com.melvovan.activities.myaccount.ordertracking.model

data class TrackingStatusModel(
        val timestamp: String?,
        val statusCode: String?,
        val signature: String?,
        val location: String?,
        val comments: String?)
