/*
 * Request fields, all optional, where each @SerializedName fixes the Gson JSON key, so renaming a
 * Kotlin property leaves the wire format unchanged.
 */
package com.mobile.app.business.checkout.paymentmethod.model

import com.google.gson.annotations.SerializedName

/**
 * Keys use leading capitals except accountBindingReturnUrl, which is sent in camel case exactly as
 * written.
 */
data class BindingRequest(
        @SerializedName("Country")
        val country: String? = null,
        @SerializedName("Currency")
        val currency: String? = null,
        @SerializedName("NickName")
        val nickName: String? = null,
        @SerializedName("FirstName")
        val firstName: String? = null,
        @SerializedName("LastName")
        val lastName: String? = null,
        @SerializedName("UserEmail")
        val userEmail: String? = null,
        @SerializedName("PhoneNumber")
        val phoneNumber: String? = null,
        @SerializedName("OriginUrl")
        val originUrl: String? = null,
        @SerializedName("accountBindingReturnUrl")
        val accountBindingReturnUrl: String? = null,
        @SerializedName("PaymentType")
        val paymentType: String? = null
)
