/*
 * Holds the number, country ISO and country code as separate nullable strings; with no defaults,
 * all three must be passed.
 */
package com.mobile.app.model

data class PhoneNumber(
    val phoneNumber: String?,
    val countryIso: String?,
    val countryCode: String?
)
