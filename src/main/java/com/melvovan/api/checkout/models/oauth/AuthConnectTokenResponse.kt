/*
 * Holds the OAuth token fields read from a JSON token response, binding each snake_case key to a
 * camelCase property.
 */
package com.melvovan.api.checkout.models.oauth

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored instead of failing deserialization, and any absent key leaves its
 * property null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AuthConnectTokenResponse(
    @field:JsonProperty("access_token") val accessToken: String? = null,
    @field:JsonProperty("refresh_token") val refreshToken: String? = null,
    @field:JsonProperty("token_type") val tokenType: String? = null,
    @field:JsonProperty("expires_in") val expiresIn: Int? = null
)
