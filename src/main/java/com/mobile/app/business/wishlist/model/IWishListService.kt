/*
 * Declares the wishlist operations as RxJava Observables: paged folder reads taking sort, limit
 * and page, plus moving, deleting and adding products.
 */
package com.mobile.app.business.wishlist.model

import io.reactivex.Observable
import okhttp3.ResponseBody

interface IWishListService {
    /**
     * The default folder is read without a folder id.
     */
    fun getDefaultFavoriteItemHolder(sortId: Int, limit: Int, page: Int): Observable<FavoriteItemHolder>
    fun getFavoriteItemHolderByFolderId(folderId: String, sortId: Int, limit: Int, page: Int): Observable<FavoriteItemHolder>
    fun getFavoriteItemByFolderId(folderId: String, sortId: Int, limit: Int, page: Int): Observable<UgcFavoriteItems>
    fun moveProduct(srcFolderId: String, dstFolderId: String, pidList: List<String>): Observable<ResponseBody>
    /**
     * Deletion takes integer ids, while moving takes string ids.
     */
    fun deleteProductsFromWishList(folderId: String, list: List<Int>): Observable<ResponseBody>
    fun addProductsToWishList(folderId: String, list: List<AddProductToWishlistRequest>): Observable<ResponseBody>
}
