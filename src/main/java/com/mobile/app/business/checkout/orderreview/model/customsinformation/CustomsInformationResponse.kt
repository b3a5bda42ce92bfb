/*
 * Models a customs-information JSON response whose customsData arrives as a flat string-to-string
 * map, with every field nullable.
 */
package com.mobile.app.business.checkout.orderreview.model.customsinformation

import com.google.gson.annotations.SerializedName

data class CustomsInformationResponse(
    @SerializedName("countryCode") val countryCode: String?=null,
    @SerializedName("active") val active: String?=null,
    @SerializedName("customsData") val customsData: Map<String, String>?=null,
    @SerializedName("serviceName") val serviceName: String?=null
)
