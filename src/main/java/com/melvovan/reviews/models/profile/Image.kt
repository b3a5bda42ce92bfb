/*
 * Pairs an id and posted date with a nullable list of Thumbnail entries.
 */
package com.melvovan.reviews.models.profile

data class Image(
    val id: String? = null,
    val postedDate: String? = null,
    val thumbnails: List<Thumbnail>? = null
)
