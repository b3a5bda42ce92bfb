package com.melvovan.models.checkout

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * A shipping or billing address of an order receipt. Every field defaults to null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Address(
    val fullName: String? = null,
    val addressLine1: String? = null,
    val addressLine2: String? = null,
    val addressLine3: String? = null,
    val city: String? = null,
    val regionName: String? = null,
    val postalCode: String? = null,
    val countryName: String? = null,
    val telNumber: String? = null
)
