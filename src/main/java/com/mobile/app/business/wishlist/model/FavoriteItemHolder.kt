/*
 * Holds one wishlist folder's details along with a page of its items, the next-page token and the
 * total count.
 */
package com.mobile.app.business.wishlist.model

/**
 * Every field is nullable and defaults to null, so any value not supplied stays null.
 */
data class FavoriteItemHolder(
    val description: String? = null,
    var id: String? = null,
    var isDefault: Boolean? = null,
    var items: List<UgcItem>? = null,
    val legacyId: Int? = null,
    var name: String? = null,
    val postedDate: String? = null,
    var shareType: Int? = null,
    var shareLink: String? = null,
    var nextPageToken: String? = null,
    var totalCount: Int? = null
)
