/*
 * Nullable display data for one product flag: label, numeric flag, colors and a URL.
 */
package com.mobile.app.business.catalog.newhome.model.superdeal

data class ProductFlags(
        val displayName: String? = null,
        val flag: Int? = null,
        val flagColor: String? = null,
        val fontColor: String? = null,
        val url: String? = null
)
