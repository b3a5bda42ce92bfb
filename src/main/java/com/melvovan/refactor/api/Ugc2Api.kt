/*
 * Retrofit interface for the REST calls on favorite folders and the items inside them, and each
 * call returns an RxJava Observable. Folder calls go to "favorite" or "favorite/{folderId}". Item
 * calls nest under "favorite/{folderId}/item", and the bulk endpoints take lists in the request
 * body. Calls with no typed model return the raw ResponseBody, which the caller must read or
 * close.
 */
package com.melvovan.refactor.api

import com.mobile.app.business.wishlist.model.AddProductToWishlistRequest
import com.mobile.app.business.wishlist.model.MoveProductRequest
import com.mobile.app.business.wishlist.model.UgcFavoriteItems
import com.mobile.app.business.wishlistfolder.model.FavoriteFolderRequest
import com.mobile.app.business.wishlistfolder.model.UgcFavoriteFolder
import com.mobile.app.business.wishlistfolder.model.UgcFavoriteFolders

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * UGC favorite folders and items API.
 */
interface Ugc2Api {

    /**
     * FOLDER
     */

    @POST("favorite")
    fun createFolder(@Body favoriteFolderRequest: FavoriteFolderRequest): Observable<UgcFavoriteFolder>

    /**
     * All four query parameters are non-null Int, so Retrofit always appends each one to the URL.
     */
    @GET("favorite")
    fun getFolders(
        @Query("sortId") folderSortId: Int,
        @Query("limit") limit: Int,
        @Query("page") pageNumber: Int,
        @Query("productId") productId: Int
    ): Observable<UgcFavoriteFolders>

    @GET("favorite/{folderId}")
    fun getFolderById(@Path("folderId") id: String): Observable<UgcFavoriteFolder>

    @DELETE("favorite/{folderId}")
    fun deleteFolder(@Path("folderId") id: String): Observable<ResponseBody>

    @PATCH("favorite/{folderId}")
    fun updateFolder(@Path("folderId") id: String, @Body favoriteFolderRequest: FavoriteFolderRequest): Observable<ResponseBody>

    /**
     * ITEM
     */

    @GET("favorite/{folderId}/item")
    fun getFavoriteItemByFolderId(
        @Path("folderId") folderId: String,
        @Query("sortId") sortId: Int,
        @Query("limit") limit: Int,
        @Query("page") pageNumber: Int
    ): Observable<UgcFavoriteItems>

    /**
     * The whole list is sent as one POST body, and every request in it targets the folder named in
     * the path.
     */
    @POST("favorite/{folderId}/item/_bulkAdd")
    fun addProductsToWishList(
        @Path("folderId") folderId: String,
        @Body requests: List<AddProductToWishlistRequest>
    ): Observable<ResponseBody>

    @HTTP(method = "DELETE", path = "favorite/{folderId}/item/_bulkDelete", hasBody = true)
    fun deleteProductsFromWishList(@Path("folderId") folderId: String, @Body productIds: List<Int>): Observable<ResponseBody>

    // batch move products between folders
    @POST("favorite/{folderId}/item/_bulkMove")
    fun moveProductsByFolderId(@Path("folderId") originFavoriteFolderId: String, @Body moveProductRequest: MoveProductRequest): Observable<ResponseBody>
}
