/*
 * Describes one flag label, with both of its colors kept as strings.
 */
package com.mobile.app.business.pdp.model.data

data class Flag(
    val displayName: String? = null,
    val flag: Int? = null,
    val flagColor: String? = null,
    val fontColor: String? = null
)
