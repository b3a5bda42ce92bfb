package com.melvovan.api.myaccount.models.changephonenumber

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Response model for the change phone number request.
 *
 * @property deviceId The device ID.
 * @property message The message returned with the response.
 * @property code The code returned with the response.
 */
data class ChangePhoneNumberResponse(
    @field:JsonProperty("deviceId")
    val deviceId: String? = null,

    @field:JsonProperty("message")
    val message: String? = null,

    @field:JsonProperty("code")
    val code: Int? = null
)
