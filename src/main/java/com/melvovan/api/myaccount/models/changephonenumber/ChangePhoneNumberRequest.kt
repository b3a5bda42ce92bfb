package com.melvovan.api.myaccount.models.changephonenumber

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Request model for changing the phone number of a user.
 *
 * @property phoneCountryCode The country code for the phone number.
 * @property phoneNumber The new phone number to be set.
 * @property password The password of the user.
 * @property deviceId The device ID of the user requesting the change.
 * @property verificationCode The verification code.
 */
data class ChangePhoneNumberRequest(
    @field:JsonProperty("phoneCountryCode")
    val phoneCountryCode: String? = null,

    @field:JsonProperty("phoneNumber")
    val phoneNumber: String? = null,

    @field:JsonProperty("password")
    val password: String? = null,

    @field:JsonProperty("deviceId")
    val deviceId: String? = null,

    @field:JsonProperty("verificationCode")
    val verificationCode: String? = null
)
