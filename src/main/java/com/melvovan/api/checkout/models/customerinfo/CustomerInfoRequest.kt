/*
 * Jackson binds a customer-info request body to mutable string fields, each named by its matching
 * JSON key.
 */
package com.melvovan.api.checkout.models.customerinfo

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field defaults to null and is a var, so a caller can fill only the fields it needs and set
 * others afterwards.
 */
data class CustomerInfoRequest (
    @field:JsonProperty("emailAddress")
    var emailAddress: String? = null,

    @field:JsonProperty("phoneNumber")
    var phoneNumber: String? = null,

    @field:JsonProperty("phoneCountryCode")
    var phoneCountryCode: String? = null,

    @field:JsonProperty("customerAttributes")
    var customerAttributes: String? = null,

    @field:JsonProperty("fullName")
    var fullName: String? = null,

    @field:JsonProperty("temporaryCode")
    var temporaryCode: String? = null,

    @field:JsonProperty("newPassword")
    var newPassword: String? = null,

    @field:JsonProperty("currentPassword")
    var currentPassword: String? = null
)
