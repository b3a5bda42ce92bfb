/*
 * Describes one wishlist product. Nullable nested objects default to empty instances, so they are
 * null only when null is passed explicitly. storeId starts null, and flagList elements may be
 * null.
 */
package com.mobile.app.business.wishlist.model

data class FavoriteItem(
    val id: Int = 0,
    val storeId: Int? = null,
    val isShippingSaver: Boolean = false,
    val name: String = "",
    val partNumber: String = "",
    val flagList: List<AppFlag?>? = listOf(),
    val images: Images? = Images(),
    val price: Price? = Price(),
    val rating: Rating? = Rating(),
    val status: Status? = Status(),
    val url: String = "",
    val wishListFavoriteItem: WishListFavoriteItem = WishListFavoriteItem()
)
