/*
 * Implements the folder interface by passing each call unchanged to the client from
 * apiService.getUgcApi2() and returning its Observable. Each call adds
 * subscribeOn(Schedulers.io()), so work starts on the IO scheduler once subscribed, and the caller
 * picks where results are observed.
 */
package com.mobile.app.business.wishlistfolder.model

import com.mobile.app.networkbase.ApiService

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

class UgcWishListFoldersService(private val apiService: ApiService) : IWishListFoldersService {

    /**
     * Arguments go through in the same order; no paging or sorting happens here.
     */
    override fun getFolders(sortId: Int, limit: Int, page: Int, productId: Int): Observable<UgcFavoriteFolders> {
        // getUgcApi2() is called on every request instead of being kept in a field.
        return apiService.getUgcApi2().getFolders(sortId, limit, page, productId)
            .subscribeOn(Schedulers.io())
    }

    override fun getFoldersById(folderId: String): Observable<UgcFavoriteFolder> {
        return apiService.getUgcApi2().getFolderById(folderId).subscribeOn(Schedulers.io())
    }

    override fun createFolder(favoriteFolderRequest: FavoriteFolderRequest): Observable<UgcFavoriteFolder> {
        return apiService.getUgcApi2().createFolder(favoriteFolderRequest).subscribeOn(Schedulers.io())
    }

    /**
     * Delete and update return the raw ResponseBody, so any parsing is left to the subscriber.
     */
    override fun deleteFolder(id: String): Observable<ResponseBody> {
        return apiService.getUgcApi2().deleteFolder(id).subscribeOn(Schedulers.io())
    }

    override fun updateFolder(id: String, favoriteFolderRequest: FavoriteFolderRequest): Observable<ResponseBody> {
        return apiService.getUgcApi2().updateFolder(id, favoriteFolderRequest).subscribeOn(Schedulers.io())
    }
}
