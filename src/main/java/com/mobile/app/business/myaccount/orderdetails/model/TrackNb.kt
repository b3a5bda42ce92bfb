/*
 * Pairs a tracking number with its URL; either field may be null.
 */
package com.mobile.app.business.myaccount.orderdetails.model

data class TrackNb(

		var trackNb: String? = null,

		var trackURL: String? = null
)
