/*
 * Holds a label's barcode, shipping label, tracking number and two URLs.
 */
package com.mobile.app.business.myaccount.orderdetails.model

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the capitalised JSON keys to these properties, and keys that are absent stay null.
 */
data class Label(
        @SerializedName("BarCode") var barCode: String? = null,
        @SerializedName("ShippingLabel") var shippingLabel: String? = null,
        @SerializedName("TrackingNumber") var trackingNumber: String? = null,
        @SerializedName("ShippingLabelUrl") var shippingLabelUrl: String? = null,
        @SerializedName("CarrierTrackingUrl") var carrierTrackingUrl: String? = null
)
