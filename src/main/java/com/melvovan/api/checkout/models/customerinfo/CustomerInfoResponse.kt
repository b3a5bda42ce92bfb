/*
 * Jackson maps a customer-info JSON body onto read-only nullable fields, with phoneNumber nested
 * as a PhoneNumber object.
 */
package com.melvovan.api.checkout.models.customerinfo

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Any key missing from the JSON leaves its field null. customerAttributes is typed Any?, so
 * Jackson fills it with whatever shape the JSON holds, such as a map, list, string or number, and
 * a reader must check its type before use.
 */
data class CustomerInfoResponse (
    @field:JsonProperty("accountStatus")
    val accountStatus: String? = null,

    @field:JsonProperty("firstName")
    val firstName: String? = null,

    @field:JsonProperty("lastName")
    val lastName: String? = null,

    @field:JsonProperty("emailAddress")
    val emailAddress: String? = null,

    @field:JsonProperty("customerType")
    val customerType: String? = null,

    @field:JsonProperty("phoneNumber")
    val phoneNumber: PhoneNumber? = null,

    @field:JsonProperty("customerAttributes")
    val customerAttributes: Any? = null,

    @field:JsonProperty("dateOfBirth")
    val dateOfBirth: String? = null,

    @field:JsonProperty("hasPassword")
    val hasPassword: Boolean? = null,

    @field:JsonProperty("customerNumber")
    val customerNumber: String? = null,

    @field:JsonProperty("customerRole")
    val customerRole: String? = null,

    @field:JsonProperty("welcomeName")
    val welcomeName: String? = null,

    @field:JsonProperty("username")
    val username: String? = null
)
