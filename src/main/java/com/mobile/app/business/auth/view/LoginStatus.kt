package com.mobile.app.business.auth.view

/**
 * Outcome of a social or fingerprint sign-in, reported by the login flows and handled by
 * NativeLoginLandingFragment.
 */
enum class LoginStatus {
    CANCEL,
    FACEBOOK_ERROR,
    GOOGLE_ERROR,
    FINGERPRINT_ERROR,
    FACEBOOK_SUCCESS,
    GOOGLE_SUCCESS,
    FINGERPRINT_SUCCESS
}
