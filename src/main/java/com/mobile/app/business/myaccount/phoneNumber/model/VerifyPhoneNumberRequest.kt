/*
 * Carries a phone country code and phone number, both nullable and null by default.
 */
package com.mobile.app.business.myaccount.phoneNumber.model

data class VerifyPhoneNumberRequest(
    val phoneCountryCode: String? = null,
    val phoneNumber: String? = null
)
