package com.mobile.app.business.auth.model

/**
 * Tokens of the third-party sign-in exchange ("auth/connect/token"); the names are the JSON keys.
 */
data class AuthConnectModel(
    val access_token: String? = null,
    val refresh_token: String? = null
)
