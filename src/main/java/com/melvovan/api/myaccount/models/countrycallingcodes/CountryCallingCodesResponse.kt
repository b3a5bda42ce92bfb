package com.melvovan.api.myaccount.models.countrycallingcodes

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Data class representing a country calling code response.
 *
 * @param callingCode The calling code of the country.
 * @param countryCode The country code associated with the calling code.
 */
data class CountryCallingCodesResponse(
    @field:JsonProperty("CallingCode")
    val callingCode: Int? = null,

    @field:JsonProperty("CountryCode")
    val countryCode: String? = null
)
