/*
 * Carries a product id, a store id and a stock-alert flag; every field has a default.
 */
package com.mobile.app.business.wishlist.model

data class AddProductToWishlistRequest(
    val outOfStockNotification: Boolean = false,
    val productId: Int = 0,
    val storeId: Int = 0
)
