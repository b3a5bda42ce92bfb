/*
 * Pairs a folder id with a request; both are nullable but have no defaults, so both must be
 * passed.
 */
package com.mobile.app.business.wishlistfolder.model

data class UpdateFavoriteFolderResponse(
    val id: String?,
    val request: FavoriteFolderRequest?
)
