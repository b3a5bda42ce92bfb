/*
 * Nullable key, display and value triple with data-class value equality.
 */
package com.mobile.app.business.customsinfo.model.data

data class Option(
    val key: String? = null,
    val display: String? = null,
    val value: String? = null
)
