/*
 * Groups a shipping service name with its tracking entries.
 */
package com.melvovan.api.myaccount.v2.models

data class MethodTrackingModel(
    val shipServiceName: String?,
    val trackNb: TrackingModel?,
    val trackingNbList: List<TrackingModel>?
)
