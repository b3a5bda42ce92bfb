/*
 * Carries a country code, phone number and temporary code; each defaults to null.
 */
package com.mobile.app.business.myaccount.phoneNumber.model

data class UpdatePhoneNumberRequest(
    val countryCode: String? = null,
    val phoneNumber: String? = null,
    val temporaryCode: String? = null
)
