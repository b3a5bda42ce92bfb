/*
 * Holds a list of folders and a next-page token, both defaulting to null.
 */
package com.mobile.app.business.wishlistfolder.model

data class UgcFavoriteFolders(
    val items: List<UgcFavoriteFolder>? = null,
    val nextPageToken: String? = null
)
