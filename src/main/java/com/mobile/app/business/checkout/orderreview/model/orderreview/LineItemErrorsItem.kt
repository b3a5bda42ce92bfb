/*
 * Holds one error reported for an order line item, read by Gson from the named JSON keys and
 * parcelable between Android components.
 */
package com.mobile.app.business.checkout.orderreview.model.orderreview

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LineItemErrorsItem(

    @SerializedName("errorSource")
    val errorSource: Int? = null,

    @SerializedName("errorType")
    val errorType: Int? = null,

    @SerializedName("errorMessage")
    val errorMessage: String? = null,

    @SerializedName("errorCode")
    val errorCode: Int? = null
) : Parcelable
