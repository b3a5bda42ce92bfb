/*
 * One country's dialing prefix and country code, either of which may be absent.
 */
package com.mobile.app.business.myaccount.phoneNumber.model

data class CallingCodesResponse(
        val CallingCode: Int? = null,
        val CountryCode: String? = null
)
