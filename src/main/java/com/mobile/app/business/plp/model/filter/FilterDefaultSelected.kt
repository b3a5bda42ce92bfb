/*
 * Has the same fields as Option but in a different order, so positional construction and
 * destructuring differ.
 */
package com.mobile.app.business.plp.model.filter

data class FilterDefaultSelected(
    val displayName: String? = null,
    val value: String? = null,
    val count: Int? = null
)
