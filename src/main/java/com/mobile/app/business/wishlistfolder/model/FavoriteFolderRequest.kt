/*
 * Carries the fields passed to createFolder and updateFolder; only name must be non-null.
 */
package com.mobile.app.business.wishlistfolder.model

data class FavoriteFolderRequest(
        val description: String?,
        val itemOrder: List<Int>?,
        val name: String,
        val shareInMyPage: Int?,
        val shareType: Int?,
        val isDefault: Boolean?

)
