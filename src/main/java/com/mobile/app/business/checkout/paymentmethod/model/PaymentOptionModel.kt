/*
 * Holds one payment option as Gson reads it, with each field bound by @SerializedName to the JSON
 * key of the same name, and made Parcelable by @Parcelize. It fulfils PaymentOption by exposing
 * name, code and logo.
 */
package com.mobile.app.business.checkout.paymentmethod.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PaymentOptionModel(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("minimumCharge")
    var minimumCharge: Double? = null,
    @SerializedName("maximumCharge")
    var maximumCharge: Double? = null,
    @SerializedName("externalPaymentTypeId")
    var externalPaymentTypeId: Int? = null,
    @SerializedName("logo")
    var logo: String? = null
) : PaymentOption, Parcelable {
    override val optionName: String?
        get() = name
    /**
     * The option's type is its code string, not externalPaymentTypeId.
     */
    override val optionType: String?
        get() = code
    override val optionLogo: String?
        get() = logo
}
