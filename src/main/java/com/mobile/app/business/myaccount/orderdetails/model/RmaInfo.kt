/*
 * Holds the status details of a return authorization as parsed by Gson, including any reship order
 * number and label list.
 */
package com.mobile.app.business.myaccount.orderdetails.model

import com.google.gson.annotations.SerializedName

data class RmaInfo (
    @SerializedName("DateCreated") var dateCreated: String? = null,
    @SerializedName("Status") var status: String? = null,
    @SerializedName("StatusCode") var statusCode: Int? = null,
    @SerializedName("Message") var message: String? = null,
    @SerializedName("ReshipOrderNumber") var reshipOrderNumber: String? = null,
    @SerializedName("Labels") var labels: List<Label>? = null,
    @SerializedName("RmaNumber") var rmaNumber: String? = null
)
