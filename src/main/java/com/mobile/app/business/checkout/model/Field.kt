/*
 * Describes one address form field, including its key, title, input type, format and validation
 * rules.
 */
package com.mobile.app.business.checkout.model

data class Field(
    val dataSet: String? = null,
    val formatPattern: String? = null,
    val key: String? = null,
    val keyboardType: String? = null,
    var placeholder: String? = null,
    val required: Boolean? = null,
    val title: String? = null,
    val type: String? = null,
    val validation: MutableList<Validation>? = null
)
