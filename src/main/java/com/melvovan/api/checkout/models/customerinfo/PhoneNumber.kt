/*
 * Jackson maps a nested phone-number JSON object onto four nullable strings keyed e164,
 * countryCode, national and international.
 */
package com.melvovan.api.checkout.models.customerinfo

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Missing keys stay null.
 */
data class PhoneNumber (
    @field:JsonProperty("e164")
    val e164: String? = null,

    @field:JsonProperty("countryCode")
    val countryCode: String? = null,

    @field:JsonProperty("national")
    val national: String? = null,

    @field:JsonProperty("international")
    val international: String? = null
)
