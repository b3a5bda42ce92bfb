/*
 * One choice within a filter; count comes first, so positional arguments start with it.
 */
package com.mobile.app.business.plp.model.filter

data class Option(
    val count: Int? = null,
    val displayName: String? = null,
    val value: String? = null
)
