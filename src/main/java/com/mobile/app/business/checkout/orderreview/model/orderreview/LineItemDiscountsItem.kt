/*
 * Holds one discount on an order line item, read from JSON by Gson via the SerializedName keys and
 * passed between Android components as a Parcelable.
 */
package com.mobile.app.business.checkout.orderreview.model.orderreview

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * All fields default to null, so a missing JSON key leaves its field null; Parcelize generates the
 * parcel code.
 */
@Parcelize
data class LineItemDiscountsItem(

    @SerializedName("amount")
    val amount: Double? = null,

    @SerializedName("quantity")
    val quantity: Double? = null,

    @SerializedName("productId")
    val productId: Int? = null,

    @SerializedName("discountDisplayType")
    val discountDisplayType: String? = null,

    @SerializedName("timeLeftForPromo")
    val timeLeftForPromo: String? = null,

    @SerializedName("promoEndDate")
    val promoEndDate: String? = null,

    @SerializedName("discountType")
    val discountType: Int? = null,

    @SerializedName("couponCode")
    val couponCode: String? = null,

    @SerializedName("discountValue")
    val discountValue: Double? = null,

    @SerializedName("discountMessage")
    val discountMessage: String? = null
) : Parcelable
