/*
 * Declares folder operations as Observables: paged listing by sort and product, fetch by id,
 * create, update and delete.
 */
package com.mobile.app.business.wishlistfolder.model

import io.reactivex.Observable
import okhttp3.ResponseBody

interface IWishListFoldersService {

    fun getFolders(sortId: Int, limit: Int, page: Int, productId: Int): Observable<UgcFavoriteFolders>

    /**
     * Update and delete emit a raw ResponseBody, while create emits the new folder.
     */
    fun updateFolder(id: String, favoriteFolderRequest: FavoriteFolderRequest): Observable<ResponseBody>

    fun createFolder(favoriteFolderRequest: FavoriteFolderRequest): Observable<UgcFavoriteFolder>

    fun getFoldersById(folderId: String): Observable<UgcFavoriteFolder>

    fun deleteFolder(id: String): Observable<ResponseBody>

}
