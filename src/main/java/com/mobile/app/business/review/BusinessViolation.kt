/*
 * Holds one violation entry from JSON, with a nullable numeric code and message.
 */
package com.mobile.app.business.review

import com.fasterxml.jackson.annotation.JsonProperty

data class BusinessViolation(
    @JsonProperty("code") val code: Int?,
    @JsonProperty("message") val message: String?
)
