/*
 * Describes a category by display name and url, with urlName left untyped as Any.
 */
package com.mobile.app.business.plp.model

data class Category(
    val displayName: String? = null,
    val url: String? = null,
    val urlName: Any? = null
)
