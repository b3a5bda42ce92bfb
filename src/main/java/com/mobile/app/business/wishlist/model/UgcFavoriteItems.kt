/*
 * One page of favorite items; the list defaults to empty, and the token and count to null.
 */
package com.mobile.app.business.wishlist.model

data class UgcFavoriteItems(
        val items : List<UgcItem>? = arrayListOf(),
        val nextPageToken: String? = null,
        val totalCount: Int? = null
)
