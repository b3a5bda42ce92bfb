/*
 * Holds a country code plus e164, international and national strings; any of them may be null.
 */
package com.mobile.app.business.myaccount.phoneNumber.model

data class VerifyPhoneNumberResponse(
    val countryCode: String? = null,
    val e164: String? = null,
    val international: String? = null,
    val national: String? = null
)
