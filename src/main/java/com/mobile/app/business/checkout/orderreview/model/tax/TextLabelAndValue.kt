/*
 * Holds a required label, an optional value and an isDDU flag that is false by default.
 */
package com.mobile.app.business.checkout.orderreview.model.tax

data class TextLabelAndValue(
        val label: String,
        val value: String?,
        val isDDU: Boolean = false
)
