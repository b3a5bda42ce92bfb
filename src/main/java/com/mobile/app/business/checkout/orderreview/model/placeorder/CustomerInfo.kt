/*
 * Holds the customer record from a place-order response as a Gson-mapped value object with no
 * logic of its own; every property is nullable and defaults to null, so a key absent from the JSON
 * leaves its property null, and callers must null-check each one.
 */
package com.mobile.app.business.checkout.orderreview.model.placeorder

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName repeats its property name, so renaming a Kotlin property keeps the JSON key.
 * Properties typed Any? accept any JSON shape: Gson fills them with whatever the value holds, such
 * as a string, a number read as Double, a map or a list. Because data class equality covers all
 * properties, two instances are equal only if every field matches.
 */
data class CustomerInfo(
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("dateLastChanged") val dateLastChanged: String? = null,
    @SerializedName("dateLastChangedGMT") val dateLastChangedGMT: Any? = null,
    @SerializedName("weightUnitCode") val weightUnitCode: String? = null,
    @SerializedName("logonName") val logonName: String? = null,
    @SerializedName("dateRegistered") val dateRegistered: String? = null,
    @SerializedName("securityPassword") val securityPassword: Any? = null,
    @SerializedName("accountStatus") val accountStatus: Int? = null,
    @SerializedName("emailAddress") val emailAddress: String? = null,
    @SerializedName("customerType") val customerType: Int? = null,
    @SerializedName("isInternational") val isInternational: Boolean? = null,
    @SerializedName("countryCode") val countryCode: String? = null,
    @SerializedName("customerId") val customerId: String? = null,
    @SerializedName("nickname") val nickname: Any? = null,
    @SerializedName("defaultAddressID") val defaultAddressID: Int? = null,
    @SerializedName("customerRole") val customerRole: Int? = null,
    @SerializedName("logonFail") val logonFail: Int? = null,
    @SerializedName("usernameLastChangedBy") val usernameLastChangedBy: String? = null,
    @SerializedName("defaultCreditCardId") val defaultCreditCardId: Int? = null,
    @SerializedName("logonFailTime") val logonFailTime: Any? = null,
    @SerializedName("fullName") val fullName: String? = null,
    @SerializedName("dateOfBirth") val dateOfBirth: String? = null,
    @SerializedName("languageCode") val languageCode: String? = null,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("telNumber") val telNumber: Any? = null,
    @SerializedName("customerAttributes") val customerAttributes: Any? = null,
    @SerializedName("defaultShippingServiceId") val defaultShippingServiceId: Int? = null,
    @SerializedName("faxNumber") val faxNumber: String? = null,
    @SerializedName("currencyCode") val currencyCode: String? = null,
    @SerializedName("customerNo") val customerNo: Int? = null,
    @SerializedName("defaultLocation") val defaultLocation: String? = null
)
