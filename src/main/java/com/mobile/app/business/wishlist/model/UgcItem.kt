/*
 * One favorite item with posting dates, a stock-notification flag and ids; productInfo defaults to
 * a new ProductInfo() on each construction rather than null.
 */
package com.mobile.app.business.wishlist.model

import com.mobile.app.business.wishlistfolder.model.ProductInfo

data class UgcItem (
        val lastModifiedDate : String? = null,
        val outOfStockNotification : Boolean? = false,
        val postedDate : String? = null,
        val postedDateLocalized : String? = null,
        val productId : Int? = null,
        val productInfo: ProductInfo? = ProductInfo(),
        val storeId : Int? = null
)
