/*
 * Customer profile data in which every field is nullable except username, so building one always
 * needs a username.
 */
package com.mobile.app.business.myaccount.phoneNumber.model

data class CustomerInfo(
    val accountStatus: String? = null,
    val customerAttributes: Any? = null,
    val customerNumber: String? = null,
    val customerRole: String? = null,
    val customerType: String? = null,
    val dateOfBirth: String? = null,
    val device: Any? = null,
    val emailAddress: String? = null,
    val firstName: Any? = null,
    val hasPassword: Boolean? = null,
    val ipAddress: Any? = null,
    val lastName: Any? = null,
    val phoneNumber: PhoneNumber? = null,
    val username: String
) {
    /**
     * The same number in several formats, any of which may be null.
     */
    data class PhoneNumber(
        val countryCode: String? = null,
        val e164: String? = null,
        val international: String? = null,
        val national: String? = null
    )
}
