/*
 * Nullable contact details for a paying user; every field defaults to null.
 */
package com.mobile.app.business.checkout.paymentmethod.view.paymentmethodlist

data class UserPaymentInfo constructor(
    val nickName: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null
)
