/*
 * Groups an error string with two regex strings, all nullable.
 */
package com.mobile.app.business.customsinfo.model.data

data class Validation(
    val error: String? = null,
    val filterRegex: String? = null,
    val regex: String? = null
)
