/*
 * Groups gallery images under an index, with the gallery defaulting to an empty list.
 */
package com.mobile.app.business.wishlist.model

data class Images(
    val gallery: List<Gallery> = emptyList(),
    val index: Int = 0
)
