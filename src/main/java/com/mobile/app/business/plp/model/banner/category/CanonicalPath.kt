/*
 * Holds a display name and URL pair; both default to null.
 */
package com.mobile.app.business.plp.model.banner.category

data class CanonicalPath(
    val displayName: String? = null,
    val url: String? = null
)
