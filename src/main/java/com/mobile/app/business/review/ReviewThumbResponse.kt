/*
 * Maps a review thumb reply from JSON: a status code, a Boolean payload and a nullable list of
 * business violations.
 */
package com.mobile.app.business.review

import com.fasterxml.jackson.annotation.JsonProperty

data class ReviewThumbResponse(
    @JsonProperty("statusCode") val statusCode: Int?,
    @JsonProperty("payload") val payload: Boolean?,
    @JsonProperty("businessViolations") val businessViolations: List<BusinessViolation>?
)
