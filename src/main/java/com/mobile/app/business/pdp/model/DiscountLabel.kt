/*
 * Immutable discount label data whose fields all default to null.
 */
package com.mobile.app.business.pdp.model

/**
 * Colors are held as plain strings; discountLabelType is the only Int.
 */
data class DiscountLabel(
    val backgroundColor: String? = null,
    val discountLabelType: Int? = null,
    val fontColor: String? = null,
    val label: String? = null,
    val message: String? = null
)
