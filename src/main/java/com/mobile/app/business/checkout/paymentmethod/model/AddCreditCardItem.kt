/*
 * Wraps one optional text string as an IHeader implementation.
 */
package com.mobile.app.business.checkout.paymentmethod.model

data class AddCreditCardItem(
        val text: String? = null
) : IHeader
