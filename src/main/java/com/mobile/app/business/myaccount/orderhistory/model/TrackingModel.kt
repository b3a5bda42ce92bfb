/*
 * Pairs a tracking URL with a tracking number; both are nullable and default to null.
 */
package com.mobile.app.business.myaccount.orderhistory.model

data class TrackingModel(
        val trackUrl:String?=null,
        val trackNb:String?=null
)
