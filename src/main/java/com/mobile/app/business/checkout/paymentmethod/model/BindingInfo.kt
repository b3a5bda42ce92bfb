/*
 * Plain holder pairing an optional auth code with a payment type.
 */
package com.mobile.app.business.checkout.paymentmethod.model

data class BindingInfo(
        val authCode: String? = null,
        val paymentType: String? = null
)
