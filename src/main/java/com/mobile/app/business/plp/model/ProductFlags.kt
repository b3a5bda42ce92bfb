/*
 * Describes a product flag by name, an Int flag and color strings.
 */
package com.mobile.app.business.plp.model

data class ProductFlags(
    val displayName: String? = null,
    val flag: Int? = null,
    val flagColor: String? = null,
    val fontColor: String? = null
)
