/*
 * Describes an item whose productInfo defaults to a new ProductInfo() instead of null; other
 * fields default to null.
 */
package com.mobile.app.business.wishlistfolder.model

data class Item (
	val lastModifiedDate : String? = null,
	val outOfStockNotification : Boolean? = null,
	val postedDate : String? = null,
	val postedDateLocalized : String? = null,
	val productId : Int? = null,
	val productInfo : ProductInfo? = ProductInfo(),
	val storeId : Int? = null
)
