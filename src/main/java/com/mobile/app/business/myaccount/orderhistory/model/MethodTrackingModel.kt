package com.mobile.app.business.myaccount.orderhistory.model

/**
 * Holds a shipping service name, one tracking entry and a list of entries, each defaulting to
 * null.
 */
data class MethodTrackingModel(val shipServiceName: String? = null,
                               val trackNb: TrackingModel? = null,
                               val trackingNbList: List<TrackingModel>? = null)
