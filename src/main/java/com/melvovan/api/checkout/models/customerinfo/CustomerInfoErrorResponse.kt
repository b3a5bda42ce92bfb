/*
 * Jackson binds the JSON keys emailAddress, fullName and currentPassword, each to a list of
 * strings.
 */
package com.melvovan.api.checkout.models.customerinfo

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A key missing from the JSON leaves its list null.
 */
data class CustomerInfoErrorResponse (
    @field:JsonProperty("emailAddress")
    val emailAddress: List<String>? = null,

    @field:JsonProperty("fullName")
    val fullName: List<String>? = null,

    @field:JsonProperty("currentPassword")
    val currentPassword: List<String>? = null
)
