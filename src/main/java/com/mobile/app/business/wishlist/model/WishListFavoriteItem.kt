/*
 * Favorite item metadata whose non-null fields default to empty strings, false and zero.
 */
package com.mobile.app.business.wishlist.model

data class WishListFavoriteItem(
    val lastModifiedDate: String = "",
    val outOfStockNotification: Boolean = false,
    val postedDate: String = "",
    val postedDateLocalized: String = "",
    val storeId: Int = 0
)
