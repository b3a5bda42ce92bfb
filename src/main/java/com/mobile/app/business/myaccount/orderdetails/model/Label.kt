package com.mobile.app.business.myaccount.orderdetails.model

/**
 * Every field is optional, so a label may carry any subset of them, including none.
 */
data class Label(
        var BarCode: String? = null,
        var ShippingLabel: String? = null,
        var TrackingNumber: String? = null,
        var ShippingLabelUrl: String? = null,
        var CarrierTrackingUrl: String? = null
)
