/*
 * Wraps the wish-list endpoints of the API returned by getUgcApi2 in RxJava observables, each
 * subscribed on the IO scheduler so the network work leaves the calling thread while the caller
 * chooses where to observe results. Most methods forward their arguments directly. The two holder
 * methods chain requests: they first resolve a folder, then load one page of its items, and merge
 * both responses into a FavoriteItemHolder. No state is kept between calls beyond the injected
 * ApiService.
 */
package com.mobile.app.business.wishlist.model

import com.mobile.app.business.wishlistfolder.model.UgcFavoriteFolder
import com.mobile.app.business.wishlistfolder.viewmodel.WishListFoldersViewModel
import com.mobile.app.networkbase.ApiService
import com.mobile.app.util.NumberUtil
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody

/**
 * Implements IWishListService with apiService as its only field, so every method call builds its
 * own request chain.
 */
class WishListService(private val apiService: ApiService) : IWishListService {
    /**
     * Returns one page of a folder's items; sortId, limit and page are passed by name unchanged,
     * so ordering and paging are decided by the server.
     */
    override fun getFavoriteItemByFolderId(
        folderId: String,
        sortId: Int,
        limit: Int,
        page: Int
    ): Observable<UgcFavoriteItems> =
        apiService
            .getUgcApi2()
            .getFavoriteItemByFolderId(
                folderId,
                limit = limit,
                pageNumber = page,
                sortId = sortId,
            )
            .subscribeOn(Schedulers.io())

    override fun moveProduct(
        srcFolderId: String,
        dstFolderId: String,
        pidList: List<String>
    ): Observable<ResponseBody> {
        // Product ids arrive as strings and are converted one by one with
        // NumberUtil.parseString2Int, keeping their order; for example ["12", "7"] becomes [12,
        // 7].
        val moveProductRequest = MoveProductRequest(dstFolderId, pidList.map { NumberUtil.parseString2Int(it) })
        // The source folder is passed as its own argument, while the destination and the converted
        // ids travel together in MoveProductRequest.
        return apiService.getUgcApi2()
            .moveProductsByFolderId(srcFolderId, moveProductRequest)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Runs two requests in sequence: the folder lookup must finish before the item page is
     * requested, and the item request uses the id from the folder response rather than the
     * folderId argument.
     */
    override fun getFavoriteItemHolderByFolderId(
        folderId: String,
        sortId: Int,
        limit: Int,
        page: Int
    ): Observable<FavoriteItemHolder> =
        apiService
            .getUgcApi2()
            .getFolderById(
                folderId,
            ).subscribeOn(Schedulers.io())
            .flatMap {
                // The zip emits once both sources emit. Folder fields come from the folder
                // response, while items, nextPageToken and totalCount come from the item page.
                // shareLink is always empty here and a missing shareType becomes 0.
                Observable.zip(
                    Observable.just(it),
                    it.id?.let { loadedFolderId ->
                        this.getFavoriteItemByFolderId(
                            loadedFolderId,
                            sortId = sortId,
                            limit = limit,
                            page = page
                        )
                    },
                    { old, it ->
                        FavoriteItemHolder(
                            description = old.description,
                            id = old.id,
                            isDefault = old.isDefault,
                            items = it.items,
                            legacyId = old.legacyId,
                            name = old.name,
                            postedDate = old.postedDate,
                            shareType = old.shareType ?: 0,
                            shareLink = "",
                            nextPageToken = it.nextPageToken,
                            totalCount = it.totalCount
                        )
                    })
                    .subscribeOn(Schedulers.io())
            }

    /**
     * Picks the folder to treat as default from a single folder listing ordered by posted date,
     * then loads one page of its items the same way getFavoriteItemHolderByFolderId does.
     */
    override fun getDefaultFavoriteItemHolder(
        sortId: Int,
        limit: Int,
        page: Int
    ): Observable<FavoriteItemHolder> =
        apiService
            .getUgcApi2()
            .getFolders(
                WishListFoldersViewModel.OrderEnum.PostedDate.index,
                20,
                1,
                -1
            ).subscribeOn(Schedulers.io())
            .map {
                // Prefer the folder flagged as default, otherwise fall back to the first one
                var defaultFolder = it.items?.find { folder ->
                    folder?.isDefault == true
                }
                // find returns the first matching folder, so if several are flagged default, only
                // the earliest one in the listing is used.
                if (defaultFolder == null)
                    defaultFolder = it.items?.firstOrNull()
                // With no folder at all, an empty folder stands in so the result is an empty holder
                defaultFolder ?: UgcFavoriteFolder()
            }.flatMap {
                // When the chosen folder has no id, no item request is made, and an empty
                // UgcFavoriteItems supplies items, nextPageToken and totalCount.
                Observable.zip(
                    Observable.just(it),
                    it.id?.let { loadedFolderId ->
                        this.getFavoriteItemByFolderId(
                            loadedFolderId,
                            sortId = sortId,
                            limit = limit,
                            page = page
                        )
                    } ?: Observable.just(UgcFavoriteItems()),
                    { old, it ->
                        FavoriteItemHolder(
                            description = old.description,
                            id = old.id,
                            isDefault = old.isDefault,
                            items = it.items,
                            legacyId = old.legacyId,
                            name = old.name,
                            postedDate = old.postedDate,
                            shareType = old.shareType ?: 0,
                            shareLink = "",
                            nextPageToken = it.nextPageToken,
                            totalCount = it.totalCount
                        )
                    })
                    .subscribeOn(Schedulers.io())
            }

    /**
     * Takes product ids already as Int, unlike moveProduct, which converts strings; the list is
     * forwarded unchanged with the folder id.
     */
    override fun deleteProductsFromWishList(
        folderId: String,
        list: List<Int>
    ): Observable<ResponseBody> = apiService
        .getUgcApi2()
        .deleteProductsFromWishList(
            folderId,
            list
        )
        .subscribeOn(Schedulers.io())

    /**
     * Each AddProductToWishlistRequest is forwarded exactly as the caller built it, with no
     * conversion in this method.
     */
    override fun addProductsToWishList(
        folderId: String,
        list: List<AddProductToWishlistRequest>
    ): Observable<ResponseBody> = apiService
        .getUgcApi2()
        .addProductsToWishList(
            folderId,
            list
        )
        .subscribeOn(Schedulers.io())
}
