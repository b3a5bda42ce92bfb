/*
 * Holds an error message and two nullable regex strings for a field.
 */
package com.mobile.app.business.checkout.model

data class Validation(
    val error: String? = null,
    val filterRegex: String? = null,
    val regex: String? = null
)
