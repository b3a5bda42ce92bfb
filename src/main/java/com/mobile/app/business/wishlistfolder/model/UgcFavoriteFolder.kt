/*
 * Holds one folder record with its items; every field defaults to null, and only name and
 * shareType can be reassigned.
 */
package com.mobile.app.business.wishlistfolder.model

data class UgcFavoriteFolder(
    val description: String? = null,
    val id: String? = null,
    val isDefault: Boolean? = null,
    val items: List<Item>? = null,
    val legacyId: Int? = null,
    var name: String? = null,
    val postedDate: String? = null,
    val shareInMyPage: Int? = null,
    var shareType: Int? = null,
    val storeId: Int? = null
)
