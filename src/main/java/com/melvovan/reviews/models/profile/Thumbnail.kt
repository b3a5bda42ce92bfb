/*
 * One entry of an Image's thumbnails list; every field is nullable, defaulting to null.
 */
package com.melvovan.reviews.models.profile

data class Thumbnail(
    val assetId: String? = null,
    val fullPath: String? = null,
    val id: String? = null,
    val key: String? = null,
    val thumbnailTypeId: Int? = null
)
