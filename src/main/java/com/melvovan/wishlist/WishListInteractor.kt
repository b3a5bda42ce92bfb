/*
 * Declares the wish list data operations: paged fetching with page 1 and size 10 by default and
 * results delivered as JSON through a callback, cart and share actions, a boolean list view
 * preference, and share type updates that report success.
 */
package com.melvovan.wishlist

import org.json.JSONObject

interface WishListInteractor {
    fun getWishList(sortBy: Int, folderName: String?, pageNumber: Int = 1, pageSize: Int = 10, callback: (JSONObject) -> Unit)

    fun addToCart(productId: String, quantity: String, productName: String, discountedPrice: String, partNumber: String, imageUrl: String)

    fun addListToCart(folderName: String)

    fun shareList(folderId: String)

    fun isListPreference(): Boolean

    fun setListPreference(isList: Boolean)

    fun setListShareType(folderId: String, shareType: Int, callback: (isSuccess: Boolean) -> Unit)
}
