/*
 * Separate exception type that wraps any fingerprint-flow error for analytics logging.
 */
package com.mobile.app.business.myaccount.fingerprint

class FingerprintException(throwable: Throwable) : Exception(throwable)
