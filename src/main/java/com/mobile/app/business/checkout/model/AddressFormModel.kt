/*
 * Holds an address form's nullable field list and optional notes text.
 */
package com.mobile.app.business.checkout.model

data class AddressFormModel(
    val fields: MutableList<Field>? = null,
    val notes: String? = null
)
