/*
 * Loads wishlist favorites through IWishListService and posts each outcome as a ViewData (SUCCESS
 * with the data, or ERROR with the Throwable) on a LiveData for that operation. A first-page load,
 * for the default folder or for a folder by id, resets the paging state and stores the next page
 * number parsed from the response token. getNextPage then fetches that page for a given folder
 * into favoriteItems and reads the token again. Results are set with postValue inside the
 * subscribe callbacks, so observers get them on the main thread. Folder edits (delete, move, add)
 * post the folder id on success.
 */
package com.mobile.app.business.wishlist.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melvovan.classes.Constants
import com.mobile.app.LifecycleViewModel
import com.mobile.app.business.base.ViewData
import com.mobile.app.business.wishlist.model.AddProductToWishlistRequest
import com.mobile.app.business.wishlist.model.FavoriteItemHolder
import com.mobile.app.business.wishlist.model.IWishListService
import com.mobile.app.business.wishlist.model.UgcFavoriteItems
import com.mobile.app.util.NumberUtil

open class WishListViewModel(
        val wishListService: IWishListService
) : LifecycleViewModel() {

    /**
     * Holds the page number parsed from the last response token. When it is null or 0 there is no
     * further page, and getNextPage does nothing.
     */
    private var nextPage: Int? = null

    /**
     * Stops a second next-page request from starting while one is pending. Only a result from the
     * current generation or a first-page load clears it.
     */
    private var isLoadingNextPage = false
    // Bumped on every first-page load so that next-page results from before it are ignored.
    private var pageGeneration = 0

    val favoriteItems = MutableLiveData<ViewData<UgcFavoriteItems, Throwable>>()

    val defaultFolderLiveData = MutableLiveData<ViewData<FavoriteItemHolder, Throwable>>()

    val customerFolderLiveData = MutableLiveData<ViewData<FavoriteItemHolder, Throwable>>()

    val deleteResultLiveData = MutableLiveData<ViewData<String, Throwable>>()

    val moveResultLiveData = MutableLiveData<ViewData<String, Throwable>>()

    val adddResultLiveData = MutableLiveData<ViewData<String, Throwable>>()

    /**
     * Holds the sort id sent with every request this class builds itself. It defaults to the
     * ordinal of DateDESCName.
     */
    var sortBy = Constants.ProductSortExpressions.DateDESCName.ordinal

    private val initialPage = 1
    private val pageSize = 20

    /**
     * Returns without a request while one is loading, when nextPage is null or 0, or when folderID
     * is null. For example, after a first page with token "2" it asks for page 2 with size 20. A
     * reply token of "3" makes the next call fetch page 3.
     */
    fun getNextPage(folderID: String?) {
        if (!isLoadingNextPage) {
            nextPage?.takeIf {
                it != 0
            }?.let { nextPage ->
                folderID?.let {
                    isLoadingNextPage = true
                    // A first-page load that starts later bumps pageGeneration, so this result is
                    // dropped and isLoadingNextPage is not touched. That load has already cleared
                    // the flag.
                    val generation = pageGeneration
                    wishListService.getFavoriteItemByFolderId(it, sortBy, pageSize, nextPage)
                            .subscribe({ items ->
                                if (generation == pageGeneration) {
                                    favoriteItems.postValue(ViewData(ViewData.Status.SUCCESS, items))
                                    updateNextPageToken(items.nextPageToken)
                                    isLoadingNextPage = false
                                }
                            }, { error ->
                                if (generation == pageGeneration) {
                                    favoriteItems.postValue(ViewData(ViewData.Status.ERROR, errorBody = error))
                                    isLoadingNextPage = false
                                }
                            })
                }

            }
        }
    }

    /**
     * Does nothing if any argument is null. It does not read or change nextPage, isLoadingNextPage
     * or pageGeneration, but it posts to the same favoriteItems that getNextPage uses.
     */
    fun getFavoriteItemsById(folderId: String?,
                             sortId: Int?,
                             page: Int?,
                             limit: Int?) {

        folderId?.let { id ->
            sortId?.let { sort ->
                page?.let { pageNumber ->
                    limit?.let { pageLimit ->
                        wishListService.getFavoriteItemByFolderId(id, sort, pageLimit, pageNumber)
                                .subscribe({
                                    favoriteItems.postValue(ViewData(ViewData.Status.SUCCESS, it))
                                }, {
                                    favoriteItems.postValue(ViewData(ViewData.Status.ERROR, errorBody = it))
                                })
                    }
                }
            }
        }
    }

    fun getDefaultFavoriteItemHolder() {
        // Clearing the flag lets paging start on the new data even if an old next-page request
        // never finished. The bump makes any such request drop its result. The first-page result
        // itself is not checked against the generation.
        isLoadingNextPage = false
        pageGeneration++
        wishListService.getDefaultFavoriteItemHolder(sortBy, pageSize, initialPage)
                .subscribe({
                    defaultFolderLiveData.postValue(ViewData(ViewData.Status.SUCCESS, it))
                    // Later pages come from getNextPage, which posts them to favoriteItems, not to
                    // defaultFolderLiveData.
                    updateNextPageToken(it.nextPageToken)
                }, {
                    defaultFolderLiveData.postValue(ViewData(ViewData.Status.ERROR, errorBody = it))
                })
    }

    fun getFavoriteItemHolderByFolderId(folderId: String?) {
        folderId?.let {
            // Works like the default-folder load, but a null folderId skips everything, including
            // the reset.
            isLoadingNextPage = false
            pageGeneration++
            wishListService.getFavoriteItemHolderByFolderId(it, sortBy, pageSize, initialPage)
                    .subscribe({
                        customerFolderLiveData.postValue(ViewData(ViewData.Status.SUCCESS, it))
                        updateNextPageToken(it.nextPageToken)
                    }, {
                        customerFolderLiveData.postValue(ViewData(ViewData.Status.ERROR, errorBody = it))
                    })
        }
    }

    /**
     * Success posts the folder id, not the removed items. A null folderId sends no request and
     * posts nothing.
     */
    fun deleteProductFromWishList(folderId: String?, list: List<Int>) {
        folderId?.let {
            wishListService.deleteProductsFromWishList(folderId, list)
                    .subscribe({
                        deleteResultLiveData.postValue(ViewData(ViewData.Status.SUCCESS, folderId))
                    }, {
                        deleteResultLiveData.postValue(ViewData(ViewData.Status.ERROR, errorBody = it))
                    })
        }
    }

    fun moveProductToFolder(srcFolderId: String?, dstFolderId: String?, pidList: List<String>?) {
        // If any of the three values is null, nothing is sent or posted. On success it posts the
        // source folder id.
        if (srcFolderId != null && dstFolderId != null && pidList != null) {
            wishListService.moveProduct(srcFolderId, dstFolderId, pidList)
                    .subscribe({
                        moveResultLiveData.postValue(ViewData(ViewData.Status.SUCCESS, srcFolderId))
                    }, {
                        moveResultLiveData.postValue(ViewData(ViewData.Status.ERROR, errorBody = it))
                    })
        }
    }

    fun addProductToFolder(folderId: String?, pidList: List<String>?) {
        if (folderId != null && pidList != null) {
            // Each product id string is parsed with NumberUtil.parseString2Int and wrapped in a
            // request with the flag true.
            wishListService.addProductsToWishList(folderId, pidList.map { AddProductToWishlistRequest(true, NumberUtil.parseString2Int(it))}.toList())
                    .subscribe({
                        adddResultLiveData.postValue(ViewData(ViewData.Status.SUCCESS, folderId))
                    }, {
                        adddResultLiveData.postValue(ViewData(ViewData.Status.ERROR, errorBody = it))
                    })
        }
    }

    private fun updateNextPageToken(token: String?) {
        // A null token sets nextPage to null, which ends paging.
        nextPage = token?.let { NumberUtil.parseString2Int(it) }
    }
}
